/*
 * Converts a SyraNixMode that may be null to and from bytes in a ByteBuffer, and leaves the
 * value's own bytes to FfiConverterTypeSyraNixMode. The write method puts a tag byte before any
 * payload, and read takes that tag first, so the two must keep the same order.
 * allocationSize_I7RO_PI counts exactly the bytes that write produces. The lift and lower methods
 * add no logic: each hands this converter to the shared defaults in
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes a nullable SyraNixMode as a one-byte presence tag. The plain SyraNixMode encoding
 * follows only when the value is present.
 */
public final class FfiConverterOptionalTypeSyraNixMode implements FfiConverterRustBuffer<SyraNixMode> {

    /**
     * The private constructor makes this field the only instance, and the class holds no state.
     */
    public static final FfiConverterOptionalTypeSyraNixMode INSTANCE = new FfiConverterOptionalTypeSyraNixMode();

    private FfiConverterOptionalTypeSyraNixMode() {
    }

    public SyraNixMode read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Any nonzero tag counts as present, not just 1. On an exhausted buffer, get throws
        // BufferUnderflowException.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSyraNixMode.INSTANCE.read(byteBuffer);
    }

    public void write(SyraNixMode syraNixMode, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (syraNixMode == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterTypeSyraNixMode.INSTANCE.write(syraNixMode, byteBuffer);
    }

    public long allocationSize_I7RO_PI(SyraNixMode syraNixMode) {
        long tagSize = 1;
        if (syraNixMode == null) {
            return tagSize;
        }
        return tagSize + FfiConverterTypeSyraNixMode.INSTANCE.allocationSize_I7RO_PI(syraNixMode);
    }

    public SyraNixMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixMode syraNixMode) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixMode);
    }

    public SyraNixMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(SyraNixMode syraNixMode) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixMode);
    }
}
