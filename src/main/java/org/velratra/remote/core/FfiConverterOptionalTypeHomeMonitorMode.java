/*
 * Carries an optional HomeMonitorMode across the RustBuffer boundary by putting a one-byte tag, 0
 * for null and 1 for present, ahead of the FfiConverterTypeHomeMonitorMode encoding. read, write
 * and allocationSize must stay in step on that layout. lift, lower and their RustBuffer variants
 * pass this converter to the shared FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeHomeMonitorMode implements FfiConverterRustBuffer<HomeMonitorMode> {
    public static final FfiConverterOptionalTypeHomeMonitorMode INSTANCE = new FfiConverterOptionalTypeHomeMonitorMode();
    
    @Override
    public HomeMonitorMode read(ByteBuffer buf) {
        // Only a 0 tag reads as null; any nonzero tag leads to decoding a mode from the following
        // bytes.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHomeMonitorMode.INSTANCE.read(buf);
    }
    
    @Override
    public long allocationSize(HomeMonitorMode value) {
        if (value == null) {
            return 1L;
        } else {
            // A present value needs the tag byte on top of the mode's own size.
            return 1 +
                FfiConverterTypeHomeMonitorMode.INSTANCE.allocationSize(value);
        }
    }
    
    @Override
    public void write(HomeMonitorMode value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) (0));
            return;
        } else {
            buf.put((byte) (1));
        }
        FfiConverterTypeHomeMonitorMode.INSTANCE.write(value, buf);
    }
    
    @Override
    public HomeMonitorMode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HomeMonitorMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    @Override
    public HomeMonitorMode lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }
    
    @Override
    public RustBuffer.ByValue lower(HomeMonitorMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    private FfiConverterOptionalTypeHomeMonitorMode() {}
}
