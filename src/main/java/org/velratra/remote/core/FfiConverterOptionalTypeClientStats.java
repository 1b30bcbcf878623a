/*
 * Wraps FfiConverterTypeClientStats so that a ClientStats value can be absent: it travels as a
 * presence byte and, only if present, the stats encoding. A buffer sized by allocationSize must
 * fit what write emits, so both describe the same bytes. read reverses write by checking the tag
 * before decoding.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientStats implements FfiConverterRustBuffer<ClientStats> {
    public static final FfiConverterOptionalTypeClientStats INSTANCE = new FfiConverterOptionalTypeClientStats();
    
    @Override
    public ClientStats read(ByteBuffer buf) {
        // Tag 0 returns null without touching the rest of the buffer; any other tag means stats
        // bytes follow.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeClientStats.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(ClientStats value) {
        if (value == null) {
            return 1L;
        } else {
            // A present value takes one byte more than the inner size, e.g. 1 + 24 = 25 when the
            // inner converter reports 24.
            return 1 +
                FfiConverterTypeClientStats.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(ClientStats value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeClientStats.INSTANCE.write(value, buf);
    }
    
    @Override
    public ClientStats liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientStats value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public ClientStats lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(ClientStats value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeClientStats() {}
}
