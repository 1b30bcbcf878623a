/*
 * Converts Kotlin ULong values to and from the 64-bit form used across the native boundary, where
 * the unsigned value travels in a signed Java long with the same bits. Each Object-typed
 * FfiConverter override unboxes the ULong through Remote_coreKt, calls the long-typed method, and
 * boxes the result again. Lift and lower pass the bits through unchanged. Buffer reads and writes
 * use getLong and putLong, so a value takes the 8 bytes that allocationSize reports, in the
 * buffer's byte order.
 */
package org.velratra.remote.android;

import kotlin.ULong;
import org.velratra.remote.core.Remote_coreKt;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(Remote_coreKt.unboxULong((ULong) value));
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Fixed size that does not depend on the value, matching the 8 bytes putLong writes.
        return 8L;
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Object lift(Object value) {
        // The argument arrives as a boxed Number; when it is a Long, longValue passes its 64 bits
        // through unchanged before boxing as ULong.
        return Remote_coreKt.boxULong(lift_I7RO_PI(((Number) value).longValue()));
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxULong(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        // Delegates to the interface's default buffer lifting, then unboxes the result; the cast
        // throws ClassCastException if that result is not a ULong.
        return Remote_coreKt.unboxULong((ULong) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(Remote_coreKt.unboxULong((ULong) value));
    }

    // AndroidVideo lowers its window handle through this typed form.
    public Long lower(ULong value) {
        return lower_VKZWuLQ(Remote_coreKt.unboxULong(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(Remote_coreKt.unboxULong((ULong) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxULong(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return Remote_coreKt.boxULong(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Consumes 8 bytes at the buffer's position and advances it; with fewer than 8 remaining,
        // getLong throws BufferUnderflowException.
        return lift_I7RO_PI(buf.getLong());
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Writes 8 bytes and advances the position; the caller must leave allocationSize bytes
        // free, or putLong throws BufferOverflowException.
        buf.putLong(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(Remote_coreKt.unboxULong((ULong) value), buf);
    }
}
