/*
 * Converts Kotlin ULong values to the raw 64-bit long used across the foreign boundary and in
 * serialized buffers. The boxed overrides unbox via Remote_coreKt and forward to suffixed
 * primitive methods that keep the bits unchanged. As a result, values above Long.MAX_VALUE appear
 * negative: 18446744073709551615 is carried as -1. Three members at the end expose the same
 * primitive logic under plain names.
 */
package org.velratra.remote.core;

import kotlin.ULong;

import java.nio.ByteBuffer;

public final class FfiConverterULong implements FfiConverter<ULong, Long> {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(ULong value) {
        return allocationSize_PUiSbYQ(Remote_coreKt.unboxULong(value));
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Always eight bytes; the value itself is not inspected.
        return 8;
    }

    @Override
    public ULong lift(Long value) {
        return Remote_coreKt.boxULong(lift_I7RO_PI(value.longValue()));
    }

    @Override
    public ULong liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxULong(liftFromRustBuffer_I7RO_PI(value));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Long lower(ULong value) {
        return lower_VKZWuLQ(Remote_coreKt.unboxULong(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
        return lowerIntoRustBuffer_VKZWuLQ(Remote_coreKt.unboxULong(value));
    }

    public Long lower_VKZWuLQ(long value) {
        return Long.valueOf(value);
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        return Remote_coreKt.unboxULong(FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxULong(value));
    }

    @Override
    public ULong read(ByteBuffer buf) {
        return Remote_coreKt.boxULong(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // getLong consumes eight bytes and throws BufferUnderflowException if fewer remain.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(ULong value, ByteBuffer buf) {
        write_4PLdz1A(Remote_coreKt.unboxULong(value), buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    // FfiConverterTypeRemoteEvent reads, writes and sizes the plain long under these names.
    public long readULong(ByteBuffer buf) {
        return read_I7RO_PI(buf);
    }

    /**
     * This takes a primitive long, so it overloads write(ULong, ByteBuffer) rather than overriding
     * it; a call with a boxed ULong still reaches the interface method.
     */
    public void write(long value, ByteBuffer buf) {
        write_4PLdz1A(value, buf);
    }

    public long allocationSize(long value) {
        return allocationSize_PUiSbYQ(value);
    }
}
