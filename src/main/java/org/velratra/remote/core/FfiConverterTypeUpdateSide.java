/*
 * Stores an UpdateSide enum constant as one int equal to ordinal() + 1. Reading takes the int,
 * subtracts one and looks up the result in UpdateSide.values().
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeUpdateSide implements FfiConverterRustBuffer<UpdateSide> {
    private FfiConverterTypeUpdateSide() {
    }

    public static final FfiConverterTypeUpdateSide INSTANCE = new FfiConverterTypeUpdateSide();

    @Override
    public long allocationSize_I7RO_PI(UpdateSide value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Every constant takes the same 4 bytes, the width of the single putInt in write.
        return 4L;
    }

    @Override
    public UpdateSide liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UpdateSide value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public UpdateSide read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Enum values are encoded 1-based.
        try {
            // A stored 2 selects values()[1], the second constant. 0, negative numbers and numbers
            // past the last constant fail the array lookup, and the catch rewraps that failure as
            // a RuntimeException with the original as its cause.
            return UpdateSide.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(UpdateSide value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The written number follows the order in which UpdateSide declares its constants, so
        // reordering them changes the encoding.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public UpdateSide lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(UpdateSide value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
