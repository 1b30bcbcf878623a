/*
 * Serializes a VsyncReport to and from a ByteBuffer as five fixed-position fields: an unsigned
 * 64-bit value, an unsigned 32-bit value, two signed ints, and another unsigned 32-bit value. The
 * singleton INSTANCE supplies size, read and write, and lift and lower reuse the shared
 * FfiConverterRustBuffer defaults built on those three methods.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeVsyncReport implements FfiConverterRustBuffer<VsyncReport> {
    public static final FfiConverterTypeVsyncReport INSTANCE = new FfiConverterTypeVsyncReport();

    private FfiConverterTypeVsyncReport() {
    }

    @Override
    public long allocationSize_I7RO_PI(VsyncReport value) {
        // Adds up each field's width: the unsigned fields give 8 + 4 + 4 = 16 bytes, plus whatever
        // FfiConverterInt reports for the two lead fields.
        return (((FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getVsyncUs_s_VKNKU()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPeriodNs_pVg5ArA())) + FfiConverterInt.INSTANCE.allocationSizeInt(value.getLeadP50Us())) + FfiConverterInt.INSTANCE.allocationSizeInt(value.getLeadP05Us())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFrames_pVg5ArA());
    }

    @Override
    public VsyncReport liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(VsyncReport value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public VsyncReport read(ByteBuffer buf) {
        // Java evaluates these arguments left to right, so the reads must follow the same order as
        // write; swapping the two lead fields would silently exchange their values.
        return new VsyncReport(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }

    @Override
    public void write(VsyncReport value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getVsyncUs_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPeriodNs_pVg5ArA(), buf);
        FfiConverterInt.INSTANCE.write(value.getLeadP50Us(), buf);
        FfiConverterInt.INSTANCE.write(value.getLeadP05Us(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFrames_pVg5ArA(), buf);
    }

    @Override
    public VsyncReport lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(VsyncReport value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
