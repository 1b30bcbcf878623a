/*
 * Encodes a StreamFormat as five fields laid end to end in one ByteBuffer: width, height, scale,
 * refreshMhz and codec. Each field goes through its own converter singleton.
 * allocationSize_I7RO_PI, write and read walk the fields in that same order, so changing the order
 * in one method without the other two would misalign every field after the change.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeStreamFormat implements FfiConverterRustBuffer<StreamFormat> {
    private FfiConverterTypeStreamFormat() {
    }

    public static final FfiConverterTypeStreamFormat INSTANCE = new FfiConverterTypeStreamFormat();

    @Override
    public long allocationSize_I7RO_PI(StreamFormat value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Adds up each field's size using the same converter that write uses for that field, so
        // the total covers exactly what write puts into the buffer.
        return ((((FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidth_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHeight_pVg5ArA())) + FfiConverterFloat.INSTANCE.allocationSizeFloat(value.getScale())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRefreshMhz_pVg5ArA())) + FfiConverterTypeCodec.INSTANCE.allocationSize_I7RO_PI(value.getCodec()));
    }

    @Override
    public StreamFormat liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StreamFormat value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public StreamFormat read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Arguments are evaluated left to right, so the three UInt reads take width, height and
        // refreshMhz in write's order, and scale is read between height and refreshMhz. The
        // trailing null fills the constructor's last parameter.
        return new StreamFormat(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeCodec.INSTANCE.read(buf), null);
    }

    @Override
    public void write(StreamFormat value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidth_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHeight_pVg5ArA(), buf);
        FfiConverterFloat.INSTANCE.write(value.getScale(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getRefreshMhz_pVg5ArA(), buf);
        FfiConverterTypeCodec.INSTANCE.write(value.getCodec(), buf);
    }

    @Override
    public StreamFormat lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(StreamFormat value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
