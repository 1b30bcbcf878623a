/*
 * Converts Kotlin UShort values to the raw 16-bit short used across the foreign boundary and in
 * buffers. The boxed overrides unbox via Remote_coreKt and delegate to primitive methods that keep
 * the bits, so 65535 is carried as -1.
 */
package org.velratra.remote.core;

import kotlin.UShort;

import java.nio.ByteBuffer;

public final class FfiConverterUShort implements FfiConverter<UShort, Short> {
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(UShort value) {
        return allocationSize_AGRhNks(Remote_coreKt.unboxUShort(value));
    }

    public long allocationSize_AGRhNks(short value) {
        // Two bytes for any value.
        return 2;
    }

    @Override
    public UShort lift(Short value) {
        return Remote_coreKt.boxUShort(liftShort(value.shortValue()));
    }

    @Override
    public UShort liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxUShort(liftFromRustBuffer_BwKQO78(value));
    }

    public short liftShort(short value) {
        return value;
    }

    public final short lift_BwKQO78(int value) {
        // Narrows an int to its low sixteen bits, so 70000 becomes 4464; unlike liftShort, neither
        // read nor lift in this class uses it.
        return (short) value;
    }

    @Override
    public Short lower(UShort value) {
        return lower_xj2QHRw(Remote_coreKt.unboxUShort(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UShort value) {
        return lowerIntoRustBuffer_xj2QHRw(Remote_coreKt.unboxUShort(value));
    }

    public Short lower_xj2QHRw(short value) {
        return Short.valueOf(value);
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue value) {
        return Remote_coreKt.unboxUShort(FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxUShort(value));
    }

    @Override
    public UShort read(ByteBuffer buf) {
        return Remote_coreKt.boxUShort(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        // getShort consumes two bytes and throws BufferUnderflowException if fewer remain;
        // FfiConverterTypeWelcome reads its version field through this method.
        return liftShort(buf.getShort());
    }

    @Override
    public void write(UShort value, ByteBuffer buf) {
        write_vckuEUM(Remote_coreKt.unboxUShort(value), buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        // putShort throws BufferOverflowException when fewer than two bytes of space remain.
        buf.putShort(value);
    }
}
