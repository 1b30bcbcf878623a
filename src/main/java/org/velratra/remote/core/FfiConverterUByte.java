package org.velratra.remote.core;

import app.util.i_2;

import java.nio.ByteBuffer;

public final class FfiConverterUByte implements FfiConverter<i_2, Byte> {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(i_2 value) {
        return allocationSize_qRK8ubM(value.a);
    }

    public long allocationSize_qRK8ubM(byte value) {
        // Always one byte, whatever the value.
        return 1;
    }

    @Override
    public i_2 lift(Byte value) {
        // No sign conversion: the bits pass through unchanged, so a wire byte of 0xC8 stays -56 as
        // a Java byte.
        return new i_2(lift_Wa3L5BU(value.byteValue()));
    }

    @Override
    public i_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return new i_2(liftFromRustBuffer_Wa3L5BU(value));
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }

    public final byte liftFromInt(int value) {
        // The narrowing cast keeps only the low 8 bits: 300 becomes 44, and 255 becomes -1.
        return (byte) value;
    }

    @Override
    public Byte lower(i_2 value) {
        return lower_7apg3OU(value.a);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(i_2 value) {
        return lowerIntoRustBuffer_7apg3OU(value.a);
    }

    public Byte lower_7apg3OU(byte value) {
        return Byte.valueOf(value);
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new i_2(value));
    }

    @Override
    public i_2 read(ByteBuffer buf) {
        return new i_2(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        // Takes one byte at buf's position and advances it. Throws BufferUnderflowException if no
        // bytes remain.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(i_2 value, ByteBuffer buf) {
        write_0ky7B_Q(value.a, buf);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        // Advances buf by one byte. Throws BufferOverflowException if buf is full.
        buf.put(value);
    }
}
