/*
 * Lowering asks the account for a handle through uniffiCloneHandle, so each write obtains a handle
 * the same way. Lifting wraps a long in a new SyraNixAccount. read and write move that long
 * through a ByteBuffer as exactly 8 bytes.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

/**
 * Passes SyraNixAccount across as a single long handle rather than as its fields.
 */
public final class FfiConverterTypeSyraNixAccount implements FfiConverter<SyraNixAccount, Long> {
    public static final FfiConverterTypeSyraNixAccount INSTANCE = new FfiConverterTypeSyraNixAccount();

    private FfiConverterTypeSyraNixAccount() {
    }

    @Override
    public Long lower(SyraNixAccount value) {
        return value.uniffiCloneHandle();
    }

    /**
     * Unboxes the value and forwards to the primitive overload. A null Long throws
     * NullPointerException.
     */
    @Override
    public SyraNixAccount lift(Long value) {
        return lift(value.longValue());
    }

    public SyraNixAccount lift(long value) {
        return new SyraNixAccount(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public SyraNixAccount read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(SyraNixAccount value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * Fixed at 8, the size of the long that write puts and read gets, whatever the account holds.
     */
    @Override
    public long allocationSize(SyraNixAccount value) {
        return 8L;
    }

    @Override
    public SyraNixAccount liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixAccount value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
