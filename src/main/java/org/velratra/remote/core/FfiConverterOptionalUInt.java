package org.velratra.remote.core;

import app.util.j_2;

import java.nio.ByteBuffer;

import m.e_2;

/**
 * Optional counterpart of FfiConverterUInt. Values are held as j_2, and a one-byte tag precedes
 * the number when present.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<j_2> {

    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    public j_2 read(ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        // Only a 0 tag means null. The number is read only after the tag, matching the order write
        // uses.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return new j_2(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer));
    }

    public void write(j_2 uInt, ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        if (uInt == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only field a is written, so read rebuilds the j_2 from that number alone.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(uInt.a, byteBuffer);
    }

    /**
     * Null takes just the tag byte. Otherwise the size is the tag plus the number's own size.
     */
    public long allocationSize_I7RO_PI(j_2 uInt) {
        if (uInt == null) {
            return 1L;
        }
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(uInt.a) + 1;
    }

    public j_2 lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public j_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(j_2 uInt) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uInt);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(j_2 uInt) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uInt);
    }
}
