/*
 * Maps a GesturePhase to a four-byte int, its ordinal plus one, and back again. lift and lower
 * delegate to the shared defaults, passing this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeGesturePhase implements FfiConverterRustBuffer<GesturePhase> {
    public static final FfiConverterTypeGesturePhase INSTANCE = new FfiConverterTypeGesturePhase();

    private FfiConverterTypeGesturePhase() {
    }

    @Override
    public GesturePhase read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Variants are encoded as 1-based ordinals.
        try {
            // The minus one undoes the plus one from write, so 1 decodes to the first constant.
            // Values outside 1 through the constant count land outside the array and surface as a
            // RuntimeException that wraps the index error.
            return GesturePhase.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(GesturePhase gesturePhase) {
        Intrinsics.checkNotNullParameter(gesturePhase, "value");
        // Constant four bytes for any phase, the width of the one int written.
        return 4L;
    }

    @Override
    public void write(GesturePhase gesturePhase, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(gesturePhase, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Based on ordinal(), so the wire value depends on the position of each constant in
        // GesturePhase.
        byteBuffer.putInt(gesturePhase.ordinal() + 1);
    }

    @Override
    public GesturePhase liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(GesturePhase gesturePhase) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, gesturePhase);
    }

    @Override
    public GesturePhase lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(GesturePhase gesturePhase) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, gesturePhase);
    }
}
