/*
 * Encodes a Stats value as two optional parts, host then client, by handing each part to its own
 * optional converter over one shared ByteBuffer, and decodes them in the same order. The client
 * part starts at the buffer position where the host part ends.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeStats implements FfiConverterRustBuffer<Stats> {
    private FfiConverterTypeStats() {
    }

    public static final FfiConverterTypeStats INSTANCE = new FfiConverterTypeStats();

    @Override
    public long allocationSize_I7RO_PI(Stats value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is the sum of the two optional parts, each measured with the same converter
        // that write uses for it, so this method and write must stay in step.
        return FfiConverterOptionalTypeHostStats.INSTANCE.allocationSize_I7RO_PI(value.getHost()) + FfiConverterOptionalTypeClientStats.INSTANCE.allocationSize_I7RO_PI(value.getClient());
    }

    @Override
    public Stats liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Stats value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Stats read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Java evaluates constructor arguments left to right, so the host part is read before the
        // client part, which matches the order write uses.
        return new Stats(FfiConverterOptionalTypeHostStats.INSTANCE.read(buf), FfiConverterOptionalTypeClientStats.INSTANCE.read(buf));
    }

    @Override
    public void write(Stats value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterOptionalTypeHostStats.INSTANCE.write(value.getHost(), buf);
        FfiConverterOptionalTypeClientStats.INSTANCE.write(value.getClient(), buf);
    }

    @Override
    public Stats lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Stats value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
