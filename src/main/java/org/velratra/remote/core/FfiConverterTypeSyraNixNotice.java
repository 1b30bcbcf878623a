/*
 * Converts SyraNixNotice records for the Rust boundary. write and read walk the fields in the same
 * sequence, and allocationSize totals their sizes so a buffer can be sized before writing.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * SyraNixNotice is encoded as the code string followed by two optional unsigned ints, minutes
 * first and then kbps.
 */
public final class FfiConverterTypeSyraNixNotice implements FfiConverterRustBuffer<SyraNixNotice> {
    public static final FfiConverterTypeSyraNixNotice INSTANCE;

    static {
        INSTANCE = new FfiConverterTypeSyraNixNotice();
    }

    private FfiConverterTypeSyraNixNotice() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixNotice syraNixNotice) {
        Intrinsics.checkNotNullParameter(syraNixNotice, "value");
        // The terms are listed as minutes, code, kbps, which differs from the wire order. A sum
        // does not depend on order; what matters is that all three fields are counted.
        return FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(syraNixNotice.getMinutes_0hXNFcg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(syraNixNotice.getCode()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(syraNixNotice.getKbps_0hXNFcg());
    }

    @Override
    public SyraNixNotice read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Both optional ints use the same converter, so nothing in the bytes tells them apart. The
        // second argument becomes minutes and the third becomes kbps only because write puts
        // minutes first.
        return new SyraNixNotice(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public SyraNixNotice lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public SyraNixNotice liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixNotice syraNixNotice) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixNotice);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixNotice syraNixNotice) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixNotice);
    }

    @Override
    public void write(SyraNixNotice syraNixNotice, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixNotice, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The code is written first, ahead of the two optional values, as read expects.
        FfiConverterString.INSTANCE.write(syraNixNotice.getCode(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(syraNixNotice.getMinutes_0hXNFcg(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(syraNixNotice.getKbps_0hXNFcg(), byteBuffer);
    }
}
