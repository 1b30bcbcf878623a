/*
 * Converts SyraNixMode constants to and from a fixed 4-byte integer for the Rust boundary. write
 * emits the ordinal plus one, and read subtracts one to index SyraNixMode.values(), so both sides
 * depend on the order of the constants.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The enum is sent as a 4-byte int equal to its ordinal plus one, so reordering the SyraNixMode
 * constants changes their wire values.
 */
public final class FfiConverterTypeSyraNixMode implements FfiConverterRustBuffer<SyraNixMode> {
    public static final FfiConverterTypeSyraNixMode INSTANCE = new FfiConverterTypeSyraNixMode();

    private FfiConverterTypeSyraNixMode() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Fixed size: the four bytes that putInt emits in write.
        return 4L;
    }

    @Override
    public SyraNixMode read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        try {
            // Wire value 1 maps to the first constant and 2 to the second. A value of 0, or one
            // beyond the number of constants, indexes outside the array and is rethrown below as a
            // RuntimeException.
            return SyraNixMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public SyraNixMode lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public SyraNixMode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(SyraNixMode value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value.ordinal() + 1);
    }
}
