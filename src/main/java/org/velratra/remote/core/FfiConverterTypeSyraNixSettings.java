/*
 * Converts SyraNixSettings records for the Rust boundary. write, read and allocationSize each
 * visit the mode, node and share fields. read must consume them in the order write produces them,
 * because the layout carries no field tags.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * SyraNixSettings is encoded as an optional mode, then an optional unsigned short node, then
 * the share flag.
 */
public final class FfiConverterTypeSyraNixSettings implements FfiConverterRustBuffer<SyraNixSettings> {
    public static final FfiConverterTypeSyraNixSettings INSTANCE;

    static {
        INSTANCE = new FfiConverterTypeSyraNixSettings();
    }

    private FfiConverterTypeSyraNixSettings() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixSettings syraNixSettings) {
        Intrinsics.checkNotNullParameter(syraNixSettings, "value");
        // Sum of the three field sizes. The optional mode and optional node are sized by their own
        // optional converters, and the flag is sized by the boolean converter.
        return FfiConverterOptionalTypeSyraNixMode.INSTANCE.allocationSize_I7RO_PI(syraNixSettings.getMode()) + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(syraNixSettings.getNode_XRpZGF0()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(syraNixSettings.getShare());
    }

    @Override
    public SyraNixSettings read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Constructor arguments follow the wire order: optional mode, optional node id, then the
        // share flag.
        return new SyraNixSettings(FfiConverterOptionalTypeSyraNixMode.INSTANCE.read(byteBuffer), FfiConverterOptionalUShort.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public SyraNixSettings lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public SyraNixSettings liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixSettings syraNixSettings) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixSettings);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixSettings syraNixSettings) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixSettings);
    }

    @Override
    public void write(SyraNixSettings syraNixSettings, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixSettings, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The order mirrors read. Moving the share flag ahead of the others would make read take
        // the boolean from the bytes of the mode.
        FfiConverterOptionalTypeSyraNixMode.INSTANCE.write(syraNixSettings.getMode(), byteBuffer);
        FfiConverterOptionalUShort.INSTANCE.write(syraNixSettings.getNode_XRpZGF0(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(syraNixSettings.getShare(), byteBuffer);
    }
}
