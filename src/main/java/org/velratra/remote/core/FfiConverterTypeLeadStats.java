/*
 * Converts LeadStats objects to and from a single 64-bit handle. read and write carry that handle
 * as one long in a ByteBuffer, and lift wraps a long in a new LeadStats.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLeadStats implements FfiConverter<LeadStats, Long> {
    public static final FfiConverterTypeLeadStats INSTANCE = new FfiConverterTypeLeadStats();

    private FfiConverterTypeLeadStats() {
    }

    @Override
    public long allocationSize_I7RO_PI(LeadStats value) {
        // The size is fixed at 8 bytes because write emits exactly one putLong, whatever the
        // LeadStats holds.
        return 8L;
    }

    @Override
    public LeadStats lift(Long value) {
        // Unboxing a null Long here throws NullPointerException before the primitive overload
        // runs.
        return lift(value.longValue());
    }

    public LeadStats lift(long value) {
        return new LeadStats(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LeadStats leadStats) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, leadStats);
    }

    @Override
    public LeadStats liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Long lower(LeadStats value) {
        // The handle returned is whatever uniffiCloneHandle yields, and write serializes that same
        // value.
        return value.uniffiCloneHandle();
    }

    @Override
    public LeadStats read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    @Override
    public void write(LeadStats value, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(value).longValue());
    }
}
