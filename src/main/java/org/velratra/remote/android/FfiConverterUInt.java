package org.velratra.remote.android;

import java.nio.ByteBuffer;

/**
 * A u32 crosses as the int of the same 32 bits.
 */
public final class FfiConverterUInt {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    public int lower_WZ4Q5Ns(int value) {
        return value;
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return buf.getInt();
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }
}
