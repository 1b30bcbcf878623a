/*
 * Encodes a nullable byte array inside a RustBuffer, writing a tag of 1 and handing the present
 * case to FfiConverterByteArray for the length and data.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

// A one-byte tag (0 for none) precedes the bytes.
public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // Any nonzero tag counts as present, not just the 1 that write produces.
        return buf.get() == 0 ? null : FfiConverterByteArray.INSTANCE.read(buf);
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterByteArray.INSTANCE.write(value, buf);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        // For example, null needs 1 byte, while a 3-byte array needs 1 + 4 + 3 = 8.
        return value == null ? 1L : 1L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value);
    }
}
