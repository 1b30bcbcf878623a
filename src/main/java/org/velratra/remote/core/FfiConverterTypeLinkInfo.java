/*
 * Serializes LinkInfo records as six fields laid out back to back in a fixed order: route, hedge
 * route, hedging flag, healthy flag, silence milliseconds and optional no-route milliseconds.
 * allocationSize sums each field's size, write appends the fields in that order, and read consumes
 * them in the same order. The RustBuffer-level methods delegate to
 * FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLinkInfo implements FfiConverterRustBuffer<LinkInfo> {
    public static final FfiConverterTypeLinkInfo INSTANCE = new FfiConverterTypeLinkInfo();

    private FfiConverterTypeLinkInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(LinkInfo value) {
        // Each field's converter reports its own size, so the optional routes and the optional
        // no-route value can change the total. This sum must cover exactly the fields that write
        // emits.
        return FfiConverterOptionalTypeRoute.INSTANCE.allocationSize_I7RO_PI(value.getRoute())
                + FfiConverterOptionalTypeRoute.INSTANCE.allocationSize_I7RO_PI(value.getHedgeRoute())
                + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getHedging())
                + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getHealthy())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSilenceMs_s_VKNKU())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getNoRouteMs_6VbMDqA());
    }

    @Override
    public LinkInfo lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LinkInfo linkInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, linkInfo);
    }

    @Override
    public LinkInfo liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LinkInfo linkInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, linkInfo);
    }

    @Override
    public LinkInfo read(ByteBuffer byteBuffer) {
        // Java evaluates constructor arguments left to right, so these reads take bytes from the
        // buffer in the same sequence that write put them there. Swapping any two arguments would
        // misread every field after them.
        return new LinkInfo(FfiConverterOptionalTypeRoute.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeRoute.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(LinkInfo value, ByteBuffer byteBuffer) {
        // Statement order here is the wire layout and must match both read and allocationSize.
        FfiConverterOptionalTypeRoute.INSTANCE.write(value.getRoute(), byteBuffer);
        FfiConverterOptionalTypeRoute.INSTANCE.write(value.getHedgeRoute(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(value.getHedging(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(value.getHealthy(), byteBuffer);
        // Silence milliseconds always takes its full ULong encoding, while no-route milliseconds
        // on the next line goes through the optional converter.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSilenceMs_s_VKNKU(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(value.getNoRouteMs_6VbMDqA(), byteBuffer);
    }
}
