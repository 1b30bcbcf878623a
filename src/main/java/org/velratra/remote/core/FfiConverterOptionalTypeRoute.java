/*
 * Reads and writes a Route that may be null, marking presence with one byte before the
 * FfiConverterTypeRoute encoding. The three byte-level methods share this layout and must be kept
 * consistent. The lift and lower methods hand this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeRoute implements FfiConverterRustBuffer<Route> {
    public static final FfiConverterOptionalTypeRoute INSTANCE = new FfiConverterOptionalTypeRoute();
    
    @Override
    public Route read(ByteBuffer buf) {
        // 0 means absent; every other byte value is read as present, so the route decoder follows.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeRoute.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(Route value) {
        if (value == null) {
            return 1L;
        } else {
            return 1 +
                FfiConverterTypeRoute.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(Route value, ByteBuffer buf) {
        // A null route writes tag 0 and stops, matching the 1 that allocationSize returns for
        // null.
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeRoute.INSTANCE.write(value, buf);
    }
    
    @Override
    public Route liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Route value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public Route lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(Route value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeRoute() {}
}
