/*
 * Converts a nullable String to and from a RustBuffer byte layout: a presence byte, then
 * FfiConverterString's encoding when the value is non-null. allocationSize must count exactly the
 * bytes write emits, and read must consume them in the same order, or later fields in the buffer
 * would be misread.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();
    
    @Override
    public String read(ByteBuffer buf) {
        // Reading the tag advances the buffer by one byte; 0 means null, and anything else falls
        // through to the string decoder.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterString.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(String value) {
        if (value == null) {
            return 1L;
        } else {
            // Size is 1 for the tag plus whatever FfiConverterString reports for the text.
            return 1 +
                FfiConverterString.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterString.INSTANCE.write(value, buf);
    }
    
    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public String lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalString() {}
}
