/*
 * Gives ServerLinkInfo an optional form for RustBuffer transfer: a presence byte, then the
 * FfiConverterTypeServerLinkInfo bytes only when the value is non-null. write and read follow the
 * same tag-first order, and allocationSize counts the tag plus the inner size. All three must
 * agree for a buffer to decode correctly.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeServerLinkInfo implements FfiConverterRustBuffer<ServerLinkInfo> {
    public static final FfiConverterOptionalTypeServerLinkInfo INSTANCE = new FfiConverterOptionalTypeServerLinkInfo();
    
    @Override
    public ServerLinkInfo read(ByteBuffer buf) {
        // Null is returned only for a 0 tag; other tags fall through to the inner decoder.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeServerLinkInfo.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(ServerLinkInfo value) {
        if (value == null) {
            return 1L;
        } else {
            // A non-null value takes 1 + the inner size, e.g. 1 + 30 = 31.
            return 1 +
                FfiConverterTypeServerLinkInfo.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(ServerLinkInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeServerLinkInfo.INSTANCE.write(value, buf);
    }
    
    @Override
    public ServerLinkInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ServerLinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public ServerLinkInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(ServerLinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    /**
     * Private so that INSTANCE is the only converter of this kind.
     */
    private FfiConverterOptionalTypeServerLinkInfo() {}
}
