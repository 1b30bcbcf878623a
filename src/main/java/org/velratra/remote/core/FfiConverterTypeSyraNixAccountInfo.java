/*
 * Serializes account info records to and from a flat byte buffer for exchange with the Rust side.
 * allocationSize adds up the size each field converter reports, so a caller can size a buffer
 * before write fills it. read consumes the same fields in the same order that write emits them.
 * The lift, lower and RustBuffer methods pass this converter to the shared FfiConverterRustBuffer
 * defaults, so only read, write and allocationSize hold the layout. The private constructor leaves
 * INSTANCE as the only object of this class.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts SyraNixAccountInfo to and from the buffer layout shared with the Rust side. Fields
 * are laid out back to back, with no tags or padding between them.
 */
public final class FfiConverterTypeSyraNixAccountInfo implements FfiConverterRustBuffer<SyraNixAccountInfo> {
    /**
     * Shared converter with no fields of its own, so one object serves every caller.
     */
    public static final FfiConverterTypeSyraNixAccountInfo INSTANCE;

    static {
        INSTANCE = new FfiConverterTypeSyraNixAccountInfo();
    }

    private FfiConverterTypeSyraNixAccountInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixAccountInfo syraNixAccountInfo) {
        Intrinsics.checkNotNullParameter(syraNixAccountInfo, "value");
        // Adds ten per-field sizes. Because the result is a sum, the order of the terms need not
        // follow the layout. Every field that write emits must still be counted here, or the
        // buffer is sized wrong.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(syraNixAccountInfo.getEmail()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(syraNixAccountInfo.getPlan()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(syraNixAccountInfo.getPlanExpires_6VbMDqA()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(syraNixAccountInfo.getRelaySeconds_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(syraNixAccountInfo.getRelaySecondsLimit_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(syraNixAccountInfo.getPremiumBytes_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(syraNixAccountInfo.getPremiumBytesLimit_s_VKNKU()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(syraNixAccountInfo.getEconomyKbps_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(syraNixAccountInfo.getStretchMinutes_pVg5ArA()) + FfiConverterOptionalSequenceTypeSyraNixNode.INSTANCE.allocationSize_I7RO_PI(syraNixAccountInfo.getNodes());
    }

    @Override
    public SyraNixAccountInfo read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Arguments are read in wire order: email, plan, optional plan expiry, relay seconds and
        // its limit, premium bytes and its limit, economy kbps, stretch minutes, then the optional
        // node list. Each read advances the buffer position, so moving one argument shifts every
        // field after it.
        return new SyraNixAccountInfo(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterOptionalSequenceTypeSyraNixNode.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public SyraNixAccountInfo lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public SyraNixAccountInfo liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixAccountInfo syraNixAccountInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixAccountInfo);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixAccountInfo syraNixAccountInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixAccountInfo);
    }

    @Override
    public void write(SyraNixAccountInfo syraNixAccountInfo, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixAccountInfo, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // This sequence must stay in step with read. A field written out of place is read back
        // into the wrong slot, or it breaks decoding of every field that follows.
        FfiConverterString.INSTANCE.write(syraNixAccountInfo.getEmail(), byteBuffer);
        FfiConverterString.INSTANCE.write(syraNixAccountInfo.getPlan(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(syraNixAccountInfo.getPlanExpires_6VbMDqA(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(syraNixAccountInfo.getRelaySeconds_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(syraNixAccountInfo.getRelaySecondsLimit_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(syraNixAccountInfo.getPremiumBytes_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(syraNixAccountInfo.getPremiumBytesLimit_s_VKNKU(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(syraNixAccountInfo.getEconomyKbps_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(syraNixAccountInfo.getStretchMinutes_pVg5ArA(), byteBuffer);
        FfiConverterOptionalSequenceTypeSyraNixNode.INSTANCE.write(syraNixAccountInfo.getNodes(), byteBuffer);
    }
}
