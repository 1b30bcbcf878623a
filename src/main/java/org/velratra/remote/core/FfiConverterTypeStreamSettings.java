/*
 * Encodes StreamSettings as refreshMhz, uiSize, codec, bandwidthLimitKbps and optimisedLook, one
 * after another in a shared ByteBuffer, each through its own converter singleton. read rebuilds
 * the object by taking the fields in the order write emitted them, and allocationSize_I7RO_PI sums
 * their sizes. All three methods must list the fields identically.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeStreamSettings implements FfiConverterRustBuffer<StreamSettings> {
    private FfiConverterTypeStreamSettings() {
    }

    public static final FfiConverterTypeStreamSettings INSTANCE = new FfiConverterTypeStreamSettings();

    @Override
    public long allocationSize_I7RO_PI(StreamSettings value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // uiSize adds a fixed 4 from FfiConverterTypeUiSize, and the other terms come from the
        // UInt, CodecChoice and Boolean converters. The sum must cover every field that write
        // emits.
        return ((((FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRefreshMhz_pVg5ArA()) + FfiConverterTypeUiSize.INSTANCE.allocationSize_I7RO_PI(value.getUiSize())) + FfiConverterTypeCodecChoice.INSTANCE.allocationSize_I7RO_PI(value.getCodec())) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getBandwidthLimitKbps_pVg5ArA())) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getOptimisedLook()));
    }

    @Override
    public StreamSettings liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StreamSettings value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public StreamSettings read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Both UInt fields go through the same converter, so only their position tells them apart:
        // the first argument is refreshMhz and the fourth is bandwidthLimitKbps. Swapping them
        // here or in write would silently exchange the two values.
        return new StreamSettings(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeUiSize.INSTANCE.read(buf), FfiConverterTypeCodecChoice.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public void write(StreamSettings value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getRefreshMhz_pVg5ArA(), buf);
        FfiConverterTypeUiSize.INSTANCE.write(value.getUiSize(), buf);
        FfiConverterTypeCodecChoice.INSTANCE.write(value.getCodec(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getBandwidthLimitKbps_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOptimisedLook(), buf);
    }

    @Override
    public StreamSettings lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(StreamSettings value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
