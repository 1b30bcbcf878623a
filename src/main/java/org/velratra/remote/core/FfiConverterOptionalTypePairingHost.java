/*
 * Encodes an optional PairingHost as a one-byte tag followed, when present, by the
 * FfiConverterTypePairingHost encoding, and decodes the same layout back. allocationSize, write
 * and read all hinge on that tag, so they have to change together. lift and lower, with their
 * RustBuffer forms, are thin calls into FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePairingHost implements FfiConverterRustBuffer<PairingHost> {
    /**
     * Shared singleton; the private constructor prevents further instances.
     */
    public static final FfiConverterOptionalTypePairingHost INSTANCE = new FfiConverterOptionalTypePairingHost();
    
    @Override
    public PairingHost read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypePairingHost.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(PairingHost value) {
        if (value == null) {
            return 1L;
        } else {
            // One tag byte plus the inner size, e.g. 1 + 16 = 17 for a 16-byte host encoding.
            return 1 +
                FfiConverterTypePairingHost.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(PairingHost value, ByteBuffer buf) {
        // Null writes tag 0 only, then returns.
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypePairingHost.INSTANCE.write(value, buf);
    }
    
    @Override
    public PairingHost liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PairingHost value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public PairingHost lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(PairingHost value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypePairingHost() {}
}
