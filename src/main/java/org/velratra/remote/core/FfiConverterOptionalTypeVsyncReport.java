/*
 * Carries a VsyncReport that may be null across a ByteBuffer as one tag byte, followed by the
 * report's bytes from FfiConverterTypeVsyncReport when a report is present. The write method and
 * allocationSize_I7RO_PI share the same null test, so a null report costs 1 byte and a present one
 * costs 1 plus the inner size. read undoes write. The lift and lower methods only forward to
 * FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterOptionalTypeVsyncReport implements FfiConverterRustBuffer<VsyncReport> {

    /**
     * Single shared instance. The class has no fields, so nothing is carried between calls.
     */
    public static final FfiConverterOptionalTypeVsyncReport INSTANCE = new FfiConverterOptionalTypeVsyncReport();

    private FfiConverterOptionalTypeVsyncReport() {
    }

    public VsyncReport read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeVsyncReport.INSTANCE.read(byteBuffer);
    }

    public void write(VsyncReport vsyncReport, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // A null report writes only the tag 0, and read returns null when it sees it.
        if (vsyncReport == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterTypeVsyncReport.INSTANCE.write(vsyncReport, byteBuffer);
    }

    public long allocationSize_I7RO_PI(VsyncReport vsyncReport) {
        long tagSize = 1;
        if (vsyncReport == null) {
            return tagSize;
        }
        return tagSize + FfiConverterTypeVsyncReport.INSTANCE.allocationSize_I7RO_PI(vsyncReport);
    }

    public VsyncReport liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(VsyncReport vsyncReport) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, vsyncReport);
    }

    public VsyncReport lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(VsyncReport vsyncReport) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, vsyncReport);
    }
}
