/*
 * Serializes an AudioFrame as three consecutive fields: its timestamp through FfiConverterUInt,
 * its play payload through FfiConverterTypeAudioPlay and its optional capture time through
 * FfiConverterOptionalLong. allocationSize_I7RO_PI adds the three field sizes, write emits the
 * fields in that order and read consumes them in the same order to rebuild the frame. lift and
 * lower go through FfiConverterRustBuffer.DefaultImpls, which receive this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeAudioFrame implements FfiConverterRustBuffer<AudioFrame> {
    public static final FfiConverterTypeAudioFrame INSTANCE = new FfiConverterTypeAudioFrame();

    private FfiConverterTypeAudioFrame() {
    }

    @Override
    public AudioFrame lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public AudioFrame liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(AudioFrame value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTimestamp_pVg5ArA()) + FfiConverterTypeAudioPlay.INSTANCE.allocationSize_I7RO_PI(value.getPlay()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getCaptureLocalUs());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioFrame audioFrame) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, audioFrame);
    }

    @Override
    public RustBuffer.ByValue lower(AudioFrame audioFrame) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, audioFrame);
    }

    @Override
    public AudioFrame read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Java evaluates constructor arguments left to right, which keeps the three reads in the
        // same order as the three writes below.
        return new AudioFrame(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeAudioPlay.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), null);
    }

    @Override
    public void write(AudioFrame value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTimestamp_pVg5ArA(), buf);
        FfiConverterTypeAudioPlay.INSTANCE.write(value.getPlay(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getCaptureLocalUs(), buf);
    }
}
