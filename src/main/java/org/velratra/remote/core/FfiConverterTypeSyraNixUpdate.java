/*
 * Converts SyraNixUpdate records for the Rust boundary. write emits the fields in a fixed
 * sequence, read rebuilds the record from that sequence, and allocationSize gives the total size
 * so the buffer can be sized first.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * SyraNixUpdate is encoded as the version string, then the required flag, then the path string.
 */
public final class FfiConverterTypeSyraNixUpdate implements FfiConverterRustBuffer<SyraNixUpdate> {
    public static final FfiConverterTypeSyraNixUpdate INSTANCE;

    static {
        INSTANCE = new FfiConverterTypeSyraNixUpdate();
    }

    private FfiConverterTypeSyraNixUpdate() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixUpdate syraNixUpdate) {
        Intrinsics.checkNotNullParameter(syraNixUpdate, "value");
        // The sum lists the required flag first, unlike the wire order. That does not change a
        // total, but every field must still be counted.
        return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(syraNixUpdate.getRequired()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(syraNixUpdate.getVersion()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(syraNixUpdate.getPath());
    }

    @Override
    public SyraNixUpdate read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Read in wire order: version string, required flag, path string. Version and path are
        // both strings, so reading them in swapped order would decode without error yet exchange
        // the two values.
        return new SyraNixUpdate(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer));
    }

    @Override
    public SyraNixUpdate lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public SyraNixUpdate liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixUpdate syraNixUpdate) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixUpdate);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixUpdate syraNixUpdate) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixUpdate);
    }

    @Override
    public void write(SyraNixUpdate syraNixUpdate, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixUpdate, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        FfiConverterString.INSTANCE.write(syraNixUpdate.getVersion(), byteBuffer);
        // The boolean sits between the two strings, and read relies on this placement.
        FfiConverterBoolean.INSTANCE.write(syraNixUpdate.getRequired(), byteBuffer);
        FfiConverterString.INSTANCE.write(syraNixUpdate.getPath(), byteBuffer);
    }
}
