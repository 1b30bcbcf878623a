package org.velratra.remote.android;

import app.util.k;

import java.nio.ByteBuffer;

import m.e_2;

/**
 * Passes all 64 bits through unchanged in both directions, so no sign or range conversion ever
 * happens on this side.
 */
public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((k) value).a);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Always eight bytes, matching putLong and getLong below; the value never changes the
        // size.
        return 8L;
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Object lift(Object value) {
        return new k(lift_I7RO_PI(((Number) value).longValue()));
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return new k(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        return ((k) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value)).a;
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((k) value).a);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(((k) value).a);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new k(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new k(read_I7RO_PI(buf));
    }

    /**
     * Consumes eight bytes in the buffer's byte order and throws BufferUnderflowException when
     * fewer remain.
     */
    public long read_I7RO_PI(ByteBuffer buf) {
        e_2.e("buf", buf);
        return lift_I7RO_PI(buf.getLong());
    }

    /**
     * Needs eight bytes of remaining space, otherwise putLong throws BufferOverflowException.
     */
    public void write_4PLdz1A(long value, ByteBuffer buf) {
        e_2.e("buf", buf);
        buf.putLong(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(((k) value).a, buf);
    }
}
