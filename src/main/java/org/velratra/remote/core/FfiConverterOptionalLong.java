/*
 * Carries a nullable Long inside a RustBuffer; the lift and lower that wrap the buffer come from
 * FfiConverterRustBuffer, so only the byte layout is written here.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

// A one-byte tag (0 for none) precedes the 8-byte value.
public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
    public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

    private FfiConverterOptionalLong() {
    }

    @Override
    public Long read(ByteBuffer buf) {
        return buf.get() == 0 ? null : buf.getLong();
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(value);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        // Nine is the tag byte plus the 8-byte long; null writes the tag alone.
        return value == null ? 1L : 9L;
    }
}
