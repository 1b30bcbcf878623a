/*
 * Encodes a VideoFrame as ten fields in a fixed sequence in one ByteBuffer: frameId, keyframe,
 * sendUs, sendLocalUs, firstArrivalUs, lastArrivalUs, reference, decodable, meta and data. Each
 * field goes through the converter singleton for its type: optional converters handle sendLocalUs
 * and reference, and byte-array converters handle meta and data. allocationSize_I7RO_PI, write and
 * read all walk this same sequence, so a field moved or added in one method must be moved or added
 * in the other two.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeVideoFrame implements FfiConverterRustBuffer<VideoFrame> {
    private FfiConverterTypeVideoFrame() {
    }

    public static final FfiConverterTypeVideoFrame INSTANCE = new FfiConverterTypeVideoFrame();

    @Override
    public long allocationSize_I7RO_PI(VideoFrame value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Ten terms, one for each field that write emits, each taken from the same converter that
        // write uses for that field.
        return ((((((((FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFrameId_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getKeyframe())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSendUs_s_VKNKU())) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSendLocalUs())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFirstArrivalUs_s_VKNKU())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLastArrivalUs_s_VKNKU())) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getReference_0hXNFcg())) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getDecodable())) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getMeta())) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getData());
    }

    @Override
    public VideoFrame liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(VideoFrame value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public VideoFrame read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Reads consume the buffer in the order Java evaluates the arguments, left to right. The
        // three ULong reads therefore become sendUs, firstArrivalUs and lastArrivalUs, and the two
        // byte-array reads become meta and then data, matching write. The trailing null fills the
        // constructor's last parameter.
        return new VideoFrame(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
    }

    @Override
    public void write(VideoFrame value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFrameId_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getKeyframe(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSendUs_s_VKNKU(), buf);
        // sendLocalUs, and reference further below, go through optional converters, unlike the
        // plain ULong timestamps written around them.
        FfiConverterOptionalLong.INSTANCE.write(value.getSendLocalUs(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFirstArrivalUs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLastArrivalUs_s_VKNKU(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getReference_0hXNFcg(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDecodable(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getMeta(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getData(), buf);
    }

    @Override
    public VideoFrame lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(VideoFrame value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
