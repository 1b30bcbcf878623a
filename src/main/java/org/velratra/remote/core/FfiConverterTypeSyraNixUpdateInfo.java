/*
 * Encodes a SyraNixUpdateInfo as three strings, a boolean and an unsigned long laid end to end in
 * one ByteBuffer, and decodes it by reading the same sequence back. The strings go through
 * FfiConverterString, the flag through FfiConverterBoolean and size through FfiConverterULong.
 * Each step picks up at the buffer position where the previous step left off.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts SyraNixUpdateInfo field by field. read, write and allocationSize_I7RO_PI must all
 * use the same order: version, required, url, size, sha256.
 */
public final class FfiConverterTypeSyraNixUpdateInfo implements FfiConverterRustBuffer<SyraNixUpdateInfo> {
    private FfiConverterTypeSyraNixUpdateInfo() {
    }

    public static final FfiConverterTypeSyraNixUpdateInfo INSTANCE = new FfiConverterTypeSyraNixUpdateInfo();

    @Override
    public long allocationSize_I7RO_PI(SyraNixUpdateInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Sums the sizes of version, required, url, size and sha256 as reported by the converters
        // that write them, so the total covers the whole record.
        return (((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVersion()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getRequired())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSha256());
    }

    @Override
    public SyraNixUpdateInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixUpdateInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SyraNixUpdateInfo read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The three string reads look identical on their own. Left-to-right argument evaluation
        // makes the first one version, the second one url (read after the boolean) and the last
        // one sha256 (read after the ULong size).
        return new SyraNixUpdateInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(SyraNixUpdateInfo value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getVersion(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRequired(), buf);
        FfiConverterString.INSTANCE.write(value.getUrl(), buf);
        // size is written with FfiConverterULong's write_4PLdz1A, the counterpart of the
        // read_I7RO_PI call in read.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getSha256(), buf);
    }

    @Override
    public SyraNixUpdateInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixUpdateInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
