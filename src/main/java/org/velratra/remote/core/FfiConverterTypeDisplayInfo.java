/*
 * Converts a DisplayInfo value to and from a flat run of bytes, one field after another with no
 * tags or lengths of its own, so the layout is set only by the order of calls. Each field goes to
 * the converter for its type, and that converter moves the shared buffer position forward. read,
 * write and allocationSize must therefore agree on the same six fields in the same order. The four
 * lift and lower methods route through the shared defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeDisplayInfo implements FfiConverterRustBuffer<DisplayInfo> {
    /**
     * Single shared instance; the private constructor leaves this as the only way in.
     */
    public static final FfiConverterTypeDisplayInfo INSTANCE = new FfiConverterTypeDisplayInfo();

    private FfiConverterTypeDisplayInfo() {
    }

    @Override
    public DisplayInfo read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Java evaluates arguments left to right, so the buffer is consumed as id, name, width,
        // height, scale, primary, the order write emits; moving one read shifts every field after
        // it.
        return new DisplayInfo(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterFloat.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(DisplayInfo displayInfo) {
        Intrinsics.checkNotNullParameter(displayInfo, "value");
        // The terms come in reverse field order, which addition tolerates, but every field must
        // appear once or the reserved size falls short of what write puts.
        return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(displayInfo.getPrimary()) + FfiConverterFloat.INSTANCE.allocationSizeFloat(displayInfo.getScale()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(displayInfo.getHeight_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(displayInfo.getWidth_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(displayInfo.getName()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(displayInfo.getId_pVg5ArA());
    }

    @Override
    public void write(DisplayInfo displayInfo, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(displayInfo, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        FfiConverterUInt.INSTANCE.write_qim9Vi0(displayInfo.getId_pVg5ArA(), byteBuffer);
        FfiConverterString.INSTANCE.write(displayInfo.getName(), byteBuffer);
        // Width and height share a type, so swapping these two lines without doing the same in
        // read would raise no error and would silently exchange the values.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(displayInfo.getWidth_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(displayInfo.getHeight_pVg5ArA(), byteBuffer);
        FfiConverterFloat.INSTANCE.write(displayInfo.getScale(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(displayInfo.getPrimary(), byteBuffer);
    }

    /**
     * Each of these four methods hands this converter to the matching default in
     * FfiConverterRustBuffer.DefaultImpls instead of holding its own logic.
     */
    @Override
    public DisplayInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DisplayInfo displayInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, displayInfo);
    }

    @Override
    public DisplayInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(DisplayInfo displayInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, displayInfo);
    }
}
