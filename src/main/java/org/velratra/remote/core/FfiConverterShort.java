/*
 * Passes 16-bit integers across the native boundary: lift and lower return the short unchanged,
 * while read and write move it through a ByteBuffer as two bytes. The Object overloads accept any
 * Number and narrow it with shortValue, so a boxed Integer 70000 becomes 70000 - 65536 = 4464
 * instead of failing.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterShort implements FfiConverter {
    public static final FfiConverterShort INSTANCE = new FfiConverterShort();

    private FfiConverterShort() {
    }

    @Override
    public Object lift(Object value) {
        return lift(((Number) value).shortValue());
    }

    @Override
    public Object lower(Object value) {
        return lower(((Number) value).shortValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Number) value).shortValue());
    }

    /**
     * Identity conversion; the short is only boxed into a Short on return.
     */
    public Short lift(short value) {
        return value;
    }

    @Override
    public Short liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public Short lower(short value) {
        return value;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Short read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return buf.getShort();
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write(((Number) value).shortValue(), buf);
    }

    public void write(short value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putShort(value);
    }

    public long allocationSize_I7RO_PI(short value) {
        // Fixed size matching the two bytes that putShort writes and getShort consumes, whatever
        // the value.
        return 2L;
    }

    // The same size under the name FfiConverterTypePadState calls.
    public long allocationSizeShort(short value) {
        return allocationSize_I7RO_PI(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI(((Number) value).shortValue());
    }
}
