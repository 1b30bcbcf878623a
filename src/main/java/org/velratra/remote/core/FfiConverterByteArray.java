/*
 * Writes a byte array into a RustBuffer as a 4-byte length followed by the raw bytes and reads it
 * back the same way; lifting and lowering come from FfiConverterRustBuffer.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

// Bytes inside a buffer: an int length, then the data.
public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // The length prefix is read first; a negative length makes the array allocation throw
        // before any data is read.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        buf.putInt(value.length);
        buf.put(value);
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        // The 4 bytes cover the int length prefix, so a 3-byte array needs 4 + 3 = 7.
        return 4L + value.length;
    }
}
