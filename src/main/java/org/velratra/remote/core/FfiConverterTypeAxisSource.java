/*
 * Carries AxisSource enum constants as a fixed 4-byte integer equal to ordinal + 1, with read
 * reversing that mapping by indexing values(). Because the number comes from the declaration
 * position, inserting a constant anywhere but the end, or reordering them, shifts the values of
 * those after it. lift and lower go through FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeAxisSource implements FfiConverterRustBuffer<AxisSource> {
    public static final FfiConverterTypeAxisSource INSTANCE = new FfiConverterTypeAxisSource();

    private FfiConverterTypeAxisSource() {
    }

    @Override
    public AxisSource lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public AxisSource liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(AxisSource value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size does not depend on the constant, since only the tag is written.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AxisSource axisSource) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, axisSource);
    }

    @Override
    public RustBuffer.ByValue lower(AxisSource axisSource) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, axisSource);
    }

    @Override
    public AxisSource read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        try {
            // values are written 1-based
            return AxisSource.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Out-of-range tags, such as 0 giving index -1, throw ArrayIndexOutOfBoundsException
            // from the array lookup; it is rethrown as a RuntimeException with the original as
            // cause.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(AxisSource value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value.ordinal() + 1);
    }
}
