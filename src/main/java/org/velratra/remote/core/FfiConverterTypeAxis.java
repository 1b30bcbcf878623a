/*
 * Maps Axis enum constants to and from a 4-byte integer equal to the constant's ordinal plus one,
 * so the wire value follows declaration order and reordering the constants changes it. Every
 * constant costs exactly 4 bytes.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeAxis implements FfiConverterRustBuffer<Axis> {
    public static final FfiConverterTypeAxis INSTANCE = new FfiConverterTypeAxis();

    private FfiConverterTypeAxis() {
    }

    @Override
    public Axis lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public Axis liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Axis value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Axis axis) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, axis);
    }

    @Override
    public RustBuffer.ByValue lower(Axis axis) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, axis);
    }

    @Override
    public Axis read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        try {
            // values are written 1-based
            return Axis.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A tag of 0 gives index -1 and a tag past the last constant gives an index beyond the
            // array; both raise ArrayIndexOutOfBoundsException, which this catch wraps with the
            // cause kept.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(Axis value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The first declared constant is written as 1, matching the subtraction in read.
        buf.putInt(value.ordinal() + 1);
    }
}
