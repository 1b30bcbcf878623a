package org.velratra.remote.core;

import app.util.k;

import java.nio.ByteBuffer;

public final class FfiConverterULong implements FfiConverter<k, Long> {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(k value) {
        return allocationSize_PUiSbYQ(value.a);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Fixed 8 bytes for any value.
        return 8;
    }

    @Override
    public k lift(Long value) {
        return new k(lift_I7RO_PI(value.longValue()));
    }

    @Override
    public k liftFromRustBuffer(RustBuffer.ByValue value) {
        return new k(liftFromRustBuffer_I7RO_PI(value));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Long lower(k value) {
        return lower_VKZWuLQ(value.a);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(k value) {
        return lowerIntoRustBuffer_VKZWuLQ(value.a);
    }

    public Long lower_VKZWuLQ(long value) {
        return Long.valueOf(value);
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new k(value));
    }

    @Override
    public k read(ByteBuffer buf) {
        return new k(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // Values above Long.MAX_VALUE come back negative; the all-ones pattern reads as -1. Needs
        // 8 remaining bytes, else BufferUnderflowException.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(k value, ByteBuffer buf) {
        write_4PLdz1A(value.a, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        // Advances buf by 8 bytes. Throws BufferOverflowException if fewer remain, which is why
        // size estimates must be exact.
        buf.putLong(value);
    }
}
