/*
 * Encodes an Os enum constant as a 4-byte integer equal to its declared position plus one, and
 * decodes by reversing that step. The encoding ties wire values to declaration order, so
 * reordering or inserting constants in Os changes which value each number means.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeOs implements FfiConverterRustBuffer<Os> {
    public static final FfiConverterTypeOs INSTANCE = new FfiConverterTypeOs();

    private FfiConverterTypeOs() {
    }

    @Override
    public Os read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        try {
            // For example, tag 1 maps to index 0, the first constant. Tag 0 maps to index -1, and
            // the resulting ArrayIndexOutOfBoundsException is an IndexOutOfBoundsException, so it
            // is caught below. A tag larger than the number of constants is caught the same way.
            return Os.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Os value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Every Os value encodes as the same 4-byte integer, so the result never depends on value.
        return 4;
    }

    @Override
    public void write(Os value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Adding one here is the inverse of the minus one in read, so the first constant is
        // written as 1.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public Os liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Os value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Os lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Os value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
