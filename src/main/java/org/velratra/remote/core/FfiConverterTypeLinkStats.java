/*
 * Serializes LinkStats records as ten consecutive fields. In order, they are round-trip time,
 * loss, target bitrate, receive rate, FEC ratio, frames received, frames lost, MTU, hedging flag
 * and bytes received. The three members allocationSize, read and write each walk this identical
 * list, so the computed size matches the bytes written. The lift, lower and RustBuffer methods
 * delegate to FfiConverterRustBuffer.DefaultImpls, passing this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLinkStats implements FfiConverterRustBuffer<LinkStats> {
    public static final FfiConverterTypeLinkStats INSTANCE = new FfiConverterTypeLinkStats();

    private FfiConverterTypeLinkStats() {
    }

    @Override
    public long allocationSize_I7RO_PI(LinkStats value) {
        // Ten terms are summed: three doubles, one float, five ULongs and one boolean. Any field
        // added to write needs a matching term here, or the buffer sized from this total will be
        // too small.
        return FfiConverterDouble.INSTANCE.allocationSizeDouble(value.getRttMs())
                + FfiConverterDouble.INSTANCE.allocationSizeDouble(value.getLoss())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTargetBps_s_VKNKU())
                + FfiConverterDouble.INSTANCE.allocationSizeDouble(value.getReceiveRateBps())
                + FfiConverterFloat.INSTANCE.allocationSizeFloat(value.getFecRatio())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFramesReceived_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFramesLost_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getMtu_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getHedging())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getBytesReceived_s_VKNKU());
    }

    @Override
    public LinkStats lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LinkStats linkStats) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, linkStats);
    }

    @Override
    public LinkStats liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LinkStats linkStats) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, linkStats);
    }

    @Override
    public LinkStats read(ByteBuffer byteBuffer) {
        // The arguments are evaluated left to right, so the reads follow the exact field order
        // used by write. The five ULong reads come at positions 3, 6, 7, 8 and 10, with the
        // boolean at 9. A mismatch would shift every later field and produce wrong numbers rather
        // than an error.
        return new LinkStats(FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterFloat.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
    }

    @Override
    public void write(LinkStats value, ByteBuffer byteBuffer) {
        // These writes run in the order read expects, and their types must match. A float written
        // where read expects a double, for example, would desynchronize the buffer.
        FfiConverterDouble.INSTANCE.write(value.getRttMs(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(value.getLoss(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTargetBps_s_VKNKU(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(value.getReceiveRateBps(), byteBuffer);
        // The FEC ratio is the only float in the record, and it sits between the receive-rate
        // double and the frames-received ULong.
        FfiConverterFloat.INSTANCE.write(value.getFecRatio(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFramesReceived_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFramesLost_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getMtu_s_VKNKU(), byteBuffer);
        // The hedging flag comes second to last, so bytes received is the final field in the
        // encoding.
        FfiConverterBoolean.INSTANCE.write(value.getHedging(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getBytesReceived_s_VKNKU(), byteBuffer);
    }
}
