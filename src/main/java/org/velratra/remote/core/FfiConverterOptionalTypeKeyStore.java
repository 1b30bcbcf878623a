/*
 * Translates between a nullable KeyStore and its RustBuffer form: one presence byte and, when it
 * is set, the FfiConverterTypeKeyStore encoding right after it. Reading and writing mirror each
 * other, and allocationSize totals the same bytes. The four lift and lower methods only pass this
 * converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeKeyStore implements FfiConverterRustBuffer<KeyStore> {
    /**
     * The one shared instance, since the constructor is private.
     */
    public static final FfiConverterOptionalTypeKeyStore INSTANCE = new FfiConverterOptionalTypeKeyStore();
    
    @Override
    public KeyStore read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeKeyStore.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(KeyStore value) {
        if (value == null) {
            return 1L;
        } else {
            // E.g. if the inner KeyStore encoding takes 40 bytes, the optional form takes 41.
            return 1 +
                FfiConverterTypeKeyStore.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(KeyStore value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            // Tag 1 marks a present value; read treats it, and any other nonzero byte, as present.
            buf.put((byte) (1));
        }
        FfiConverterTypeKeyStore.INSTANCE.write(value, buf);
    }
    
    @Override
    public KeyStore liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeyStore value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public KeyStore lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(KeyStore value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeKeyStore() {}
}
