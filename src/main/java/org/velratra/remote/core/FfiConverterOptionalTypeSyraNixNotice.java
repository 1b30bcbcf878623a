/*
 * Turns a SyraNixNotice that may be null into bytes and back, wrapping the payload from
 * FfiConverterTypeSyraNixNotice in a presence tag. Both read and write advance the buffer position
 * as they go, so the next value in the buffer starts right after this one. The size method follows
 * the same two cases as write, and the remaining methods pass this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Nullable SyraNixNotice is encoded as one tag byte, then the SyraNixNotice payload only if
 * the tag is nonzero.
 */
public final class FfiConverterOptionalTypeSyraNixNotice implements FfiConverterRustBuffer<SyraNixNotice> {

    public static final FfiConverterOptionalTypeSyraNixNotice INSTANCE = new FfiConverterOptionalTypeSyraNixNotice();

    private FfiConverterOptionalTypeSyraNixNotice() {
    }

    public SyraNixNotice read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSyraNixNotice.INSTANCE.read(byteBuffer);
    }

    public void write(SyraNixNotice syraNixNotice, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Null is a legal value, so it becomes the single byte 0 with no payload after it.
        if (syraNixNotice == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterTypeSyraNixNotice.INSTANCE.write(syraNixNotice, byteBuffer);
    }

    public long allocationSize_I7RO_PI(SyraNixNotice syraNixNotice) {
        // For null the size is just the tag, 1 byte. For a notice whose own encoding takes n
        // bytes, it is n + 1.
        long tagSize = 1;
        if (syraNixNotice == null) {
            return tagSize;
        }
        return tagSize + FfiConverterTypeSyraNixNotice.INSTANCE.allocationSize_I7RO_PI(syraNixNotice);
    }

    public SyraNixNotice liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixNotice syraNixNotice) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixNotice);
    }

    public SyraNixNotice lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(SyraNixNotice syraNixNotice) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixNotice);
    }
}
