/*
 * Reads and writes a kotlin UShort that may be null. The 0 or 1 tag comes first, and
 * FfiConverterUShort handles the number after conversion through Remote_coreKt.boxUShort and
 * unboxUShort. read and write must stay in step, because the tag decides whether any number bytes
 * follow.
 */
package org.velratra.remote.core;

import kotlin.UShort;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Optional counterpart of FfiConverterUShort. Values are held as UShort and preceded by a one-byte
 * tag.
 */
public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UShort> {

    public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

    private FfiConverterOptionalUShort() {
    }

    public UShort read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Reading the tag always consumes one byte, whether or not a number follows.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return Remote_coreKt.boxUShort(FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer));
    }

    public void write(UShort uShort, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Null is allowed for the value and is written as the tag 0 alone.
        if (uShort == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only the number goes into the buffer, after the tag, which is the order read expects.
        FfiConverterUShort.INSTANCE.write_vckuEUM(Remote_coreKt.unboxUShort(uShort), byteBuffer);
    }

    public long allocationSize_I7RO_PI(UShort uShort) {
        if (uShort == null) {
            return 1L;
        }
        // Size is the number's own size from FfiConverterUShort plus 1 for the tag. For null it is
        // 1.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(Remote_coreKt.unboxUShort(uShort)) + 1;
    }

    public UShort lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public UShort liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(UShort uShort) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uShort);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(UShort uShort) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uShort);
    }
}
