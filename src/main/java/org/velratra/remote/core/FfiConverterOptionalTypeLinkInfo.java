/*
 * Lets a LinkInfo pass through a RustBuffer as either null or present, using a leading tag byte
 * and then FfiConverterTypeLinkInfo for the body. write emits the tag and body in that order and
 * read takes them back the same way. allocationSize reports the matching byte count.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeLinkInfo implements FfiConverterRustBuffer<LinkInfo> {
    public static final FfiConverterOptionalTypeLinkInfo INSTANCE = new FfiConverterOptionalTypeLinkInfo();
    
    @Override
    public LinkInfo read(ByteBuffer buf) {
        // The get consumes the tag even when it is 0, so a null leaves the buffer positioned just
        // past one byte.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeLinkInfo.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(LinkInfo value) {
        // An absent value has size 1, the tag alone.
        if (value == null) {
            return 1L;
        } else {
            return 1 +
                FfiConverterTypeLinkInfo.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(LinkInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeLinkInfo.INSTANCE.write(value, buf);
    }
    
    @Override
    public LinkInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Lifting and lowering go through the shared FfiConverterRustBuffer.DefaultImpls with this
        // converter.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public LinkInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(LinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeLinkInfo() {}
}
