/*
 * Encodes a HostPresence as a host string, the online flag, the onLan flag, and then lastSeen and
 * asleepSince, each passed whole to FfiConverterOptionalULong, which alone decides their encoding.
 * read consumes the same five parts in the same order. allocationSize is the sum of their sizes,
 * and lift and lower go through the shared defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeHostPresence implements FfiConverterRustBuffer<HostPresence> {
    public static final FfiConverterTypeHostPresence INSTANCE = new FfiConverterTypeHostPresence();

    private FfiConverterTypeHostPresence() {
    }

    @Override
    public HostPresence read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The two flags sit side by side, and so do the two FfiConverterOptionalULong values. Keep
        // online before onLan and lastSeen before asleepSince, as write does, or the values swap
        // with no error raised.
        return new HostPresence(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(HostPresence hostPresence) {
        Intrinsics.checkNotNullParameter(hostPresence, "value");
        // Five terms, one for each field written; leaving one out would reserve fewer bytes than
        // write puts.
        return FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(hostPresence.getAsleepSince_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(hostPresence.getLastSeen_6VbMDqA()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(hostPresence.getOnLan()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(hostPresence.getOnline()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(hostPresence.getHost());
    }

    @Override
    public void write(HostPresence hostPresence, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(hostPresence, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        FfiConverterString.INSTANCE.write(hostPresence.getHost(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(hostPresence.getOnline(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(hostPresence.getOnLan(), byteBuffer);
        // lastSeen is written before asleepSince, and read relies on that order.
        FfiConverterOptionalULong.INSTANCE.write(hostPresence.getLastSeen_6VbMDqA(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(hostPresence.getAsleepSince_6VbMDqA(), byteBuffer);
    }

    @Override
    public HostPresence liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HostPresence hostPresence) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, hostPresence);
    }

    @Override
    public HostPresence lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(HostPresence hostPresence) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, hostPresence);
    }
}
