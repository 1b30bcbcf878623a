/*
 * Encodes and decodes SyraNixException values for the Rust boundary. write puts the tag and then
 * the code string, and read checks the tag before it reads that string. allocationSize reports the
 * tag plus the string size, so it agrees with write. Subclasses other than Code are rejected when
 * sizing or writing, and tags other than 1 are rejected when reading.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes SyraNixException as a 4-byte variant tag followed by that variant's fields. Code is
 * the only variant handled here, and its tag is 1.
 */
public final class FfiConverterTypeSyraNixError implements FfiConverterRustBuffer<SyraNixException> {
    public static final FfiConverterTypeSyraNixError INSTANCE;

    static {
        INSTANCE = new FfiConverterTypeSyraNixError();
    }

    private FfiConverterTypeSyraNixError() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixException syraNixException) {
        Intrinsics.checkNotNullParameter(syraNixException, "value");
        if (!(syraNixException instanceof SyraNixException.Code)) {
            throw new NoWhenBranchMatchedException();
        }
        // Four bytes for the int tag plus the encoded size of the string. For example, a code
        // whose string converter reports 12 bytes gives 16.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((SyraNixException.Code) syraNixException).getCode()) + 4L;
    }

    @Override
    public SyraNixException read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The tag is read first and consumed even when it is wrong, so a failed read leaves the
        // buffer advanced past those four bytes.
        if (byteBuffer.getInt() == 1) {
            return new SyraNixException.Code(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    @Override
    public SyraNixException lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public SyraNixException liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixException syraNixException) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, syraNixException);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixException syraNixException) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, syraNixException);
    }

    @Override
    public void write(SyraNixException syraNixException, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixException, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The tag must come before the string because read checks it before decoding the code.
        if (syraNixException instanceof SyraNixException.Code) {
            byteBuffer.putInt(1);
            FfiConverterString.INSTANCE.write(((SyraNixException.Code) syraNixException).getCode(), byteBuffer);
            return;
        }
        throw new NoWhenBranchMatchedException();
    }
}
