/*
 * Passes floats directly with no change and stores them in a buffer as 4 bytes in the buffer's
 * byte order, which lowerIntoRustBuffer and asByteBuffer set to big-endian.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterFloat implements FfiConverter<Float, Float> {
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {
    }

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buf) {
        return buf.getFloat();
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        buf.putFloat(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Float value) {
        return allocationSizeFloat(value);
    }

    /**
     * The size is fixed at 4 bytes whatever the value, matching the single putFloat in write.
     */
    public long allocationSizeFloat(float value) {
        return 4L;
    }
}
