/*
 * Converts Kotlin booleans to and from the single byte the native side uses, both when the value
 * is passed directly (lift and lower) and when it sits inside a buffer (read and write, one byte
 * each).
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

// A boolean crosses as one byte: 0 is false, anything else true.
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    @Override
    public Boolean lift(Byte value) {
        // Any nonzero byte lifts to true, so 1, 2 and -1 all give true, while lower only ever
        // produces 0 or 1.
        return value != 0;
    }

    @Override
    public Byte lower(Boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        buf.put(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return allocationSizeBoolean(value);
    }

    /**
     * Fixed at one byte whatever the value, matching the single put in write.
     */
    public long allocationSizeBoolean(boolean value) {
        return 1L;
    }
}
