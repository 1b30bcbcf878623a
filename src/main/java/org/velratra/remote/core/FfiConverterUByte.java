/*
 * Converts Kotlin UByte values to the single raw byte used across the foreign boundary and in
 * serialized buffers. The boxed overrides unbox through Remote_coreKt and delegate to the suffixed
 * primitive methods that do the work. Values pass through unchanged, because an unsigned byte has
 * the same bits as the signed byte.
 */
package org.velratra.remote.core;

import kotlin.UByte;

import java.nio.ByteBuffer;

public final class FfiConverterUByte implements FfiConverter<UByte, Byte> {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(UByte value) {
        return allocationSize_qRK8ubM(Remote_coreKt.unboxUByte(value));
    }

    public long allocationSize_qRK8ubM(byte value) {
        // Every value takes exactly one byte, so the argument is ignored.
        return 1;
    }

    @Override
    public UByte lift(Byte value) {
        return Remote_coreKt.boxUByte(lift_Wa3L5BU(value.byteValue()));
    }

    @Override
    public UByte liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxUByte(liftFromRustBuffer_Wa3L5BU(value));
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }

    public final byte liftFromInt(int value) {
        // Keeps only the low eight bits, so 300 becomes 44 and 255 becomes -1, which has the same
        // bits as unsigned 255.
        return (byte) value;
    }

    @Override
    public Byte lower(UByte value) {
        return lower_7apg3OU(Remote_coreKt.unboxUByte(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UByte value) {
        return lowerIntoRustBuffer_7apg3OU(Remote_coreKt.unboxUByte(value));
    }

    public Byte lower_7apg3OU(byte value) {
        return Byte.valueOf(value);
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue value) {
        return Remote_coreKt.unboxUByte(FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxUByte(value));
    }

    @Override
    public UByte read(ByteBuffer buf) {
        return Remote_coreKt.boxUByte(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        // get advances the buffer position by one byte and throws BufferUnderflowException when no
        // bytes remain.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(UByte value, ByteBuffer buf) {
        write_0ky7B_Q(Remote_coreKt.unboxUByte(value), buf);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        buf.put(value);
    }
}
