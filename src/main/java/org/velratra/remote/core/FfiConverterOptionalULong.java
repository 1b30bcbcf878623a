/*
 * Reads and writes a kotlin ULong that may be null, as a tag byte followed by the number from
 * FfiConverterULong. Remote_coreKt.boxULong and unboxULong convert between the boxed form used
 * here and the raw form that FfiConverterULong takes. The size method mirrors write's two cases.
 */
package org.velratra.remote.core;

import kotlin.ULong;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Optional counterpart of FfiConverterULong. Values are held as ULong and prefixed by a tag byte.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {

    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    public ULong read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Only a tag of 0 yields null. Any other byte is taken as present and followed by the
        // number.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return Remote_coreKt.boxULong(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }

    public void write(ULong uLong, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (uLong == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only the number is encoded, so read rebuilds the ULong from that number alone.
        FfiConverterULong.INSTANCE.write_4PLdz1A(Remote_coreKt.unboxULong(uLong), byteBuffer);
    }

    public long allocationSize_I7RO_PI(ULong uLong) {
        if (uLong == null) {
            return 1L;
        }
        // The added 1 is the tag byte. A null value stops at that single byte.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(Remote_coreKt.unboxULong(uLong)) + 1;
    }

    public ULong lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public ULong liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(ULong uLong) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uLong);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(ULong uLong) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uLong);
    }
}
