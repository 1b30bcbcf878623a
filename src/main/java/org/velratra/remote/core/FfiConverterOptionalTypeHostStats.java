/*
 * Handles a HostStats that may be missing: write puts 0 for null, or 1 followed by the bytes from
 * FfiConverterTypeHostStats, and read takes them back in the same order. The size from
 * allocationSize must match what write puts into the buffer. Any change to the tag scheme
 * therefore has to touch read, write and allocationSize together.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeHostStats implements FfiConverterRustBuffer<HostStats> {
    public static final FfiConverterOptionalTypeHostStats INSTANCE = new FfiConverterOptionalTypeHostStats();
    
    @Override
    public HostStats read(ByteBuffer buf) {
        // The tag byte decides: 0 gives null, otherwise the stats decoder reads on.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHostStats.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(HostStats value) {
        if (value == null) {
            return 1L;
        } else {
            return 1 +
                FfiConverterTypeHostStats.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(HostStats value, ByteBuffer buf) {
        // Null writes only the tag and returns early, so the inner converter is never called with
        // null.
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeHostStats.INSTANCE.write(value, buf);
    }
    
    @Override
    public HostStats liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HostStats value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public HostStats lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(HostStats value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeHostStats() {}
}
