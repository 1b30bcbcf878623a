package org.velratra.remote.core;

import app.util.m_2;

import java.nio.ByteBuffer;

public final class FfiConverterUShort implements FfiConverter<m_2, Short> {
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(m_2 value) {
        return allocationSize_AGRhNks(value.a);
    }

    public long allocationSize_AGRhNks(short value) {
        // Fixed 2 bytes for any value.
        return 2;
    }

    @Override
    public m_2 lift(Short value) {
        return new m_2(liftShort(value.shortValue()));
    }

    @Override
    public m_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return new m_2(liftFromRustBuffer_BwKQO78(value));
    }

    public short liftShort(short value) {
        return value;
    }

    public final short lift_BwKQO78(int value) {
        // The narrowing cast keeps the low 16 bits: 65535 becomes -1, and 70000 becomes 4464.
        return (short) value;
    }

    @Override
    public Short lower(m_2 value) {
        return lower_xj2QHRw(value.a);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(m_2 value) {
        return lowerIntoRustBuffer_xj2QHRw(value.a);
    }

    public Short lower_xj2QHRw(short value) {
        return Short.valueOf(value);
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new m_2(value));
    }

    @Override
    public m_2 read(ByteBuffer buf) {
        return new m_2(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        // getShort uses buf's byte order and keeps the raw bits, so 0xFFFF arrives as -1. Needs 2
        // remaining bytes.
        return liftShort(buf.getShort());
    }

    @Override
    public void write(m_2 value, ByteBuffer buf) {
        write_vckuEUM(value.a, buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        // Advances buf by 2 bytes. Throws BufferOverflowException if fewer remain.
        buf.putShort(value);
    }
}
