/*
 * Serialises a HostStats value of fifteen fields into a buffer and back: unsigned ints, unsigned
 * longs, unsigned bytes, a float and a boolean. The layout is only positional. write emits
 * captureUs, convertUs, encodeUs and sendUs, then fps, bitrateBps, qp and optimisedLook. It then
 * writes readableMs, losslessMs, settledMs, settledEnd, and last targetBps, cEstBps and
 * probeCeilingBps. read consumes the same types in that order, allocationSize adds the same
 * fifteen sizes, and lift and lower delegate to the shared defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeHostStats implements FfiConverterRustBuffer<HostStats> {
    /**
     * Only instance, since the constructor is private.
     */
    public static final FfiConverterTypeHostStats INSTANCE = new FfiConverterTypeHostStats();

    private FfiConverterTypeHostStats() {
    }

    @Override
    public HostStats read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Constructor arguments follow wire order: four UInt, a Float, a ULong, a UByte, a
        // Boolean, three UInt, a UByte, then three ULong. Long runs of one type sit together, so a
        // reordering inside a run still decodes cleanly but shifts values between fields; check
        // any change against write.
        return new HostStats(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterFloat.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(HostStats hostStats) {
        Intrinsics.checkNotNullParameter(hostStats, "value");
        // Terms run in reverse field order, which addition tolerates. What matters is that all
        // fifteen fields appear exactly once, so a new field needs a term here as well as a call
        // in read and write.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(hostStats.getProbeCeilingBps_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(hostStats.getCEstBps_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(hostStats.getTargetBps_s_VKNKU()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(hostStats.getSettledEnd_w2LRezQ()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getSettledMs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getLosslessMs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getReadableMs_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(hostStats.getOptimisedLook()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(hostStats.getQp_w2LRezQ()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(hostStats.getBitrateBps_s_VKNKU()) + FfiConverterFloat.INSTANCE.allocationSizeFloat(hostStats.getFps()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getSendUs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getEncodeUs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getConvertUs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(hostStats.getCaptureUs_pVg5ArA());
    }

    @Override
    public void write(HostStats hostStats, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(hostStats, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The first four values written are UInt and must line up with the first four UInt reads.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getCaptureUs_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getConvertUs_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getEncodeUs_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getSendUs_pVg5ArA(), byteBuffer);
        FfiConverterFloat.INSTANCE.write(hostStats.getFps(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(hostStats.getBitrateBps_s_VKNKU(), byteBuffer);
        // qp and settledEnd are the only UByte fields, written seventh and twelfth, and read takes
        // its two UByte values at those same positions.
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(hostStats.getQp_w2LRezQ(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(hostStats.getOptimisedLook(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getReadableMs_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getLosslessMs_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(hostStats.getSettledMs_pVg5ArA(), byteBuffer);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(hostStats.getSettledEnd_w2LRezQ(), byteBuffer);
        // The three ULong values close the encoding, so a field added after them must also be read
        // last.
        FfiConverterULong.INSTANCE.write_4PLdz1A(hostStats.getTargetBps_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(hostStats.getCEstBps_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(hostStats.getProbeCeilingBps_s_VKNKU(), byteBuffer);
    }

    @Override
    public HostStats liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HostStats hostStats) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, hostStats);
    }

    @Override
    public HostStats lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(HostStats hostStats) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, hostStats);
    }
}
