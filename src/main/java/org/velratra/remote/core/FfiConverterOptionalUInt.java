/*
 * Reads and writes a kotlin UInt that may be null. The number itself goes through
 * FfiConverterUInt, after converting with Remote_coreKt.unboxUInt or boxUInt. A tag byte of 0
 * stands for null. Any other tag makes read parse a number, and write always uses 1.
 */
package org.velratra.remote.core;

import kotlin.UInt;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Optional counterpart of FfiConverterUInt. Values are held as UInt, and a one-byte tag precedes
 * the number when present.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UInt> {

    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    public UInt read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (byteBuffer.get() == 0) {
            return null;
        }
        // The raw number from FfiConverterUInt is boxed so that null stays available for the
        // absent case.
        return Remote_coreKt.boxUInt(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer));
    }

    public void write(UInt uInt, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (uInt == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only the number is written, so read rebuilds the UInt from that number alone.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(Remote_coreKt.unboxUInt(uInt), byteBuffer);
    }

    public long allocationSize_I7RO_PI(UInt uInt) {
        if (uInt == null) {
            return 1L;
        }
        // For example, if FfiConverterUInt reports n bytes for the number, the total is n + 1 for
        // the tag. A null value costs 1 byte.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(Remote_coreKt.unboxUInt(uInt)) + 1;
    }

    public UInt lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public UInt liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(UInt uInt) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uInt);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(UInt uInt) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uInt);
    }
}
