/*
 * Passes doubles directly with no change and stores them in a buffer as 8 bytes in the buffer's
 * byte order, which lowerIntoRustBuffer and asByteBuffer set to big-endian.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterDouble implements FfiConverter<Double, Double> {
    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    private FfiConverterDouble() {
    }

    @Override
    public Double lift(Double value) {
        return value;
    }

    @Override
    public Double lower(Double value) {
        return value;
    }

    @Override
    public Double read(ByteBuffer buf) {
        return buf.getDouble();
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        buf.putDouble(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        return allocationSizeDouble(value);
    }

    /**
     * The size is fixed at 8 bytes whatever the value, matching the single putDouble in write.
     */
    public long allocationSizeDouble(double value) {
        return 8L;
    }
}
