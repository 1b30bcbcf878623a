/*
 * Encodes a DisplayMode as one four-byte int holding the variant's ordinal plus one, and maps such
 * an int back to the variant. lift and lower route through the shared defaults with this
 * converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeDisplayMode implements FfiConverterRustBuffer<DisplayMode> {
    public static final FfiConverterTypeDisplayMode INSTANCE = new FfiConverterTypeDisplayMode();

    private FfiConverterTypeDisplayMode() {
    }

    @Override
    public DisplayMode read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Variants are encoded as 1-based ordinals.
        try {
            // Reading 1 gives index 0, the first constant; 0, a negative number or anything above
            // the number of constants falls outside the array and is rethrown below, while fewer
            // than four remaining bytes fail inside getInt first.
            return DisplayMode.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(DisplayMode displayMode) {
        Intrinsics.checkNotNullParameter(displayMode, "value");
        // Fixed, whatever the variant, because write always emits exactly one int.
        return 4L;
    }

    @Override
    public void write(DisplayMode displayMode, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(displayMode, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Inserting or reordering DisplayMode constants changes the number written for existing
        // variants, since the value comes straight from ordinal().
        byteBuffer.putInt(displayMode.ordinal() + 1);
    }

    @Override
    public DisplayMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DisplayMode displayMode) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, displayMode);
    }

    @Override
    public DisplayMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(DisplayMode displayMode) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, displayMode);
    }
}
