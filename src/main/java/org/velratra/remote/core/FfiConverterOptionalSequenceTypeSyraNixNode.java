/*
 * Maps a nullable List<SyraNixNode> to and from the byte layout carried in a RustBuffer, and hands
 * the body of a non-null list to FfiConverterSequenceTypeSyraNixNode. The read, write and
 * allocationSize methods must agree on the same tag-then-body layout. The four lift and lower
 * methods pass this converter to the shared defaults in FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Encodes a possibly null list of SyraNixNode as a one-byte presence tag, followed by the
 * sequence encoding only when the list is present.
 */
public final class FfiConverterOptionalSequenceTypeSyraNixNode implements FfiConverterRustBuffer<List<SyraNixNode>> {
    /**
     * Sole shared instance; the private constructor stops others being made.
     */
    public static final FfiConverterOptionalSequenceTypeSyraNixNode INSTANCE = new FfiConverterOptionalSequenceTypeSyraNixNode();
    
    @Override
    public List<SyraNixNode> read(ByteBuffer buf) {
        // Consumes the tag byte first; only 0 yields null, and any other value counts as present,
        // so the sequence body is read next.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterSequenceTypeSyraNixNode.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(List<SyraNixNode> value) {
        if (value == null) {
            // A null list costs just the tag byte.
            return 1L;
        } else {
            // Tag byte plus body; e.g. if the sequence converter reports 9 bytes, the total is 10.
            return 1 +
                FfiConverterSequenceTypeSyraNixNode.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(List<SyraNixNode> value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterSequenceTypeSyraNixNode.INSTANCE.write(value, buf);
    }
    
    @Override
    public List<SyraNixNode> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<SyraNixNode> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public List<SyraNixNode> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(List<SyraNixNode> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalSequenceTypeSyraNixNode() {}
}
