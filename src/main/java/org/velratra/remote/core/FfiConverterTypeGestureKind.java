/*
 * Encodes a GestureKind as a four-byte int equal to its ordinal plus one and decodes it the same
 * way. Everything else goes through the shared FfiConverterRustBuffer defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeGestureKind implements FfiConverterRustBuffer<GestureKind> {
    public static final FfiConverterTypeGestureKind INSTANCE = new FfiConverterTypeGestureKind();

    private FfiConverterTypeGestureKind() {
    }

    @Override
    public GestureKind read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Variants are encoded as 1-based ordinals.
        try {
            // An int of 3 selects values()[2], the third constant; a 0, a negative value or one
            // past the last constant gives a bad index, which the catch turns into a
            // RuntimeException.
            return GestureKind.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(GestureKind gestureKind) {
        Intrinsics.checkNotNullParameter(gestureKind, "value");
        // Always one int, matching the single putInt in write.
        return 4L;
    }

    @Override
    public void write(GestureKind gestureKind, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(gestureKind, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The number written follows declaration order in GestureKind, so moving a constant there
        // changes the encoding of every constant after it.
        byteBuffer.putInt(gestureKind.ordinal() + 1);
    }

    @Override
    public GestureKind liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(GestureKind gestureKind) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, gestureKind);
    }

    @Override
    public GestureKind lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(GestureKind gestureKind) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, gestureKind);
    }
}
