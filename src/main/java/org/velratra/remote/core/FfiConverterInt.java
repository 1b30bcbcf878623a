/*
 * Passes ints directly with no change and stores them in a buffer as 4 bytes in the buffer's byte
 * order, which lowerIntoRustBuffer and asByteBuffer set to big-endian.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterInt implements FfiConverter<Integer, Integer> {
    public static final FfiConverterInt INSTANCE = new FfiConverterInt();

    private FfiConverterInt() {
    }

    @Override
    public Integer lift(Integer value) {
        return value;
    }

    @Override
    public Integer lower(Integer value) {
        return value;
    }

    @Override
    public Integer read(ByteBuffer buf) {
        return buf.getInt();
    }

    @Override
    public void write(Integer value, ByteBuffer buf) {
        buf.putInt(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Integer value) {
        return allocationSizeInt(value);
    }

    /**
     * The size is fixed at 4 bytes whatever the value, matching the single putInt in write.
     */
    public long allocationSizeInt(int value) {
        return 4L;
    }
}
