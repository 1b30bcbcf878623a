/*
 * Passes SyraNixUpdater objects across the boundary as a single long handle rather than as a
 * field-by-field record. lower takes the handle from uniffiCloneHandle, and write stores it as
 * eight bytes with putLong. read and lift wrap a received long in a new SyraNixUpdater paired with
 * UniffiWithHandle.INSTANCE.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeSyraNixUpdater implements FfiConverter<SyraNixUpdater, Long> {
    private FfiConverterTypeSyraNixUpdater() {
    }

    public static final FfiConverterTypeSyraNixUpdater INSTANCE = new FfiConverterTypeSyraNixUpdater();

    @Override
    public long allocationSize_I7RO_PI(SyraNixUpdater value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Fixed at 8 because write emits exactly one long through putLong.
        return 8L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixUpdater value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SyraNixUpdater read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return lift(buf.getLong());
    }

    @Override
    public void write(SyraNixUpdater value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putLong(lower(value).longValue());
    }

    @Override
    public SyraNixUpdater lift(Long value) {
        // Unboxes the Long, so a null value throws NullPointerException before any object is
        // created.
        return lift(value.longValue());
    }

    public SyraNixUpdater lift(long value) {
        return new SyraNixUpdater(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public SyraNixUpdater liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Long lower(SyraNixUpdater value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.uniffiCloneHandle();
    }
}
