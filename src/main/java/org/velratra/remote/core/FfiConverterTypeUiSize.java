/*
 * Encodes a UiSize enum constant as a four-byte int holding its ordinal plus one. Decoding
 * subtracts one from that int and uses the result as an index into UiSize.values().
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeUiSize implements FfiConverterRustBuffer<UiSize> {
    private FfiConverterTypeUiSize() {
    }

    public static final FfiConverterTypeUiSize INSTANCE = new FfiConverterTypeUiSize();

    @Override
    public long allocationSize_I7RO_PI(UiSize value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Fixed at 4 because write stores one int through putInt, whichever constant it is given.
        return 4L;
    }

    @Override
    public UiSize liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UiSize value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public UiSize read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Enum values are encoded 1-based.
        try {
            // For example, a stored 1 maps to values()[0], the first constant. A stored 0, a
            // negative number or any number above the constant count indexes outside the array,
            // and that failure is turned into the RuntimeException below.
            return UiSize.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(UiSize value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Reordering or inserting constants in UiSize shifts ordinal(), which changes the integer
        // written for existing constants.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public UiSize lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(UiSize value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
