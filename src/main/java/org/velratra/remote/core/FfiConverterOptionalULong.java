package org.velratra.remote.core;

import app.util.k;

import java.nio.ByteBuffer;

import m.e_2;

/**
 * Optional counterpart of FfiConverterULong. Values are held as k and prefixed by a tag byte.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<k> {

    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    public k read(ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        // Tag 0 returns null without touching the next bytes. Any other tag reads the number that
        // follows.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return new k(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }

    public void write(k uLong, ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        if (uLong == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only field a is encoded, so read rebuilds the k from that number alone.
        FfiConverterULong.INSTANCE.write_4PLdz1A(uLong.a, byteBuffer);
    }

    /**
     * Null costs 1 byte. A present value costs the tag plus FfiConverterULong's size for a.
     */
    public long allocationSize_I7RO_PI(k uLong) {
        if (uLong == null) {
            return 1L;
        }
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(uLong.a) + 1;
    }

    public k lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public k liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(k uLong) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uLong);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(k uLong) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uLong);
    }
}
