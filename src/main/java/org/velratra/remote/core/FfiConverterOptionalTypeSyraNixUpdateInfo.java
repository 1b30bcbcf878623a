/*
 * Encodes and decodes a SyraNixUpdateInfo that may be null. It writes a tag of 0 or 1 and, only
 * for 1, the bytes from FfiConverterTypeSyraNixUpdateInfo. read branches on that tag, and
 * allocationSize_I7RO_PI branches on null the same way, so the size it reports fits what write
 * emits. A null buffer is rejected up front by Intrinsics.checkNotNullParameter before anything is
 * read or written.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Nullable SyraNixUpdateInfo is encoded as a tag byte, followed by the inner encoding when
 * present.
 */
public final class FfiConverterOptionalTypeSyraNixUpdateInfo implements FfiConverterRustBuffer<SyraNixUpdateInfo> {

    public static final FfiConverterOptionalTypeSyraNixUpdateInfo INSTANCE = new FfiConverterOptionalTypeSyraNixUpdateInfo();

    private FfiConverterOptionalTypeSyraNixUpdateInfo() {
    }

    public SyraNixUpdateInfo read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The tag byte is consumed before the test, so even a null result moves the position
        // forward by one.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSyraNixUpdateInfo.INSTANCE.read(byteBuffer);
    }

    public void write(SyraNixUpdateInfo syraNixUpdateInfo, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (syraNixUpdateInfo == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must go in before the payload, because read decides whether to parse a payload
        // from this byte alone.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSyraNixUpdateInfo.INSTANCE.write(syraNixUpdateInfo, byteBuffer);
    }

    public long allocationSize_I7RO_PI(SyraNixUpdateInfo syraNixUpdateInfo) {
        long tagSize = 1;
        if (syraNixUpdateInfo == null) {
            return tagSize;
        }
        return tagSize + FfiConverterTypeSyraNixUpdateInfo.INSTANCE.allocationSize_I7RO_PI(syraNixUpdateInfo);
    }

    public SyraNixUpdateInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixUpdateInfo syraNixUpdateInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixUpdateInfo);
    }

    public SyraNixUpdateInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(SyraNixUpdateInfo syraNixUpdateInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixUpdateInfo);
    }
}
