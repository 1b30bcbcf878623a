/*
 * Converts Kotlin UInt values to the raw 32-bit int passed across the foreign boundary and written
 * into buffers. The boxed overrides unbox via Remote_coreKt and delegate to suffixed primitive
 * methods. The value is never changed, only reinterpreted, so 4294967295 is carried as -1.
 */
package org.velratra.remote.core;

import kotlin.UInt;

import java.nio.ByteBuffer;

public final class FfiConverterUInt implements FfiConverter<UInt, Integer> {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(UInt value) {
        return allocationSize_j8A87jM(Remote_coreKt.unboxUInt(value));
    }

    public long allocationSize_j8A87jM(int value) {
        // Always four bytes regardless of value, which FfiConverterTypeVsyncReport and
        // FfiConverterTypeWelcome use when summing their sizes.
        return 4;
    }

    @Override
    public UInt lift(Integer value) {
        return Remote_coreKt.boxUInt(lift_OGnWXxg(value.intValue()));
    }

    @Override
    public UInt liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxUInt(liftFromRustBuffer_OGnWXxg(value));
    }

    public int lift_OGnWXxg(int value) {
        // An identity, with no range check needed, because every 32-bit pattern is a valid
        // unsigned value.
        return value;
    }

    @Override
    public Integer lower(UInt value) {
        return lower_WZ4Q5Ns(Remote_coreKt.unboxUInt(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UInt value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(Remote_coreKt.unboxUInt(value));
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return Integer.valueOf(value);
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue value) {
        return Remote_coreKt.unboxUInt(FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxUInt(value));
    }

    @Override
    public UInt read(ByteBuffer buf) {
        return Remote_coreKt.boxUInt(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        // getInt consumes four bytes in the buffer's current byte order and throws
        // BufferUnderflowException if fewer remain; putInt in the write method mirrors it.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(UInt value, ByteBuffer buf) {
        write_qim9Vi0(Remote_coreKt.unboxUInt(value), buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }
}
