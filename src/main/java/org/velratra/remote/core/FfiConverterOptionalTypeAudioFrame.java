/*
 * Encodes an AudioFrame that may be null as one tag byte followed, when non-null, by the
 * FfiConverterTypeAudioFrame encoding. write, read and allocationSize share that layout. The lift
 * and lower family hands this converter to FfiConverterRustBuffer.DefaultImpls rather than doing
 * the buffer work itself.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAudioFrame implements FfiConverterRustBuffer<AudioFrame> {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final FfiConverterOptionalTypeAudioFrame INSTANCE = new FfiConverterOptionalTypeAudioFrame();
    
    @Override
    public AudioFrame read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeAudioFrame.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(AudioFrame value) {
        if (value == null) {
            return 1L;
        } else {
            return 1 +
                FfiConverterTypeAudioFrame.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(AudioFrame value, ByteBuffer buf) {
        // A null frame writes the 0 tag and returns, so nothing else is written and the 1 from
        // allocationSize matches.
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            // Tag 1 precedes the frame body written below.
            buf.put((byte) (1));
        }
        FfiConverterTypeAudioFrame.INSTANCE.write(value, buf);
    }
    
    @Override
    public AudioFrame liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioFrame value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public AudioFrame lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(AudioFrame value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeAudioFrame() {}
}
