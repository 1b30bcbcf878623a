package org.velratra.remote.core;

import app.util.j_2;

import java.nio.ByteBuffer;

public final class FfiConverterUInt implements FfiConverter<j_2, Integer> {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(j_2 value) {
        return allocationSize_j8A87jM(value.a);
    }

    public long allocationSize_j8A87jM(int value) {
        // Fixed 4 bytes for any value, which keeps record sizes predictable.
        return 4;
    }

    @Override
    public j_2 lift(Integer value) {
        return new j_2(lift_OGnWXxg(value.intValue()));
    }

    @Override
    public j_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return new j_2(liftFromRustBuffer_OGnWXxg(value));
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    @Override
    public Integer lower(j_2 value) {
        return lower_WZ4Q5Ns(value.a);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(j_2 value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(value.a);
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return Integer.valueOf(value);
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new j_2(value));
    }

    @Override
    public j_2 read(ByteBuffer buf) {
        return new j_2(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        // getInt uses buf's byte order and does no unsigned widening, so 0xFFFFFFFF arrives as -1.
        // Needs 4 remaining bytes, else BufferUnderflowException.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(j_2 value, ByteBuffer buf) {
        write_qim9Vi0(value.a, buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        // Advances buf by 4 bytes. Overflows if the caller sized the buffer smaller than
        // allocationSize_j8A87jM reports.
        buf.putInt(value);
    }
}
