package org.velratra.remote.core;

import app.util.m_2;

import java.nio.ByteBuffer;

import m.e_2;

/**
 * Optional counterpart of FfiConverterUShort. Values are held as m_2 and preceded by a one-byte
 * tag.
 */
public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<m_2> {

    public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

    private FfiConverterOptionalUShort() {
    }

    public m_2 read(ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        // Any nonzero tag is read as present, although write only emits 1.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return new m_2(FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer));
    }

    public void write(m_2 uShort, ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        if (uShort == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // Only field a goes into the buffer, after the tag, which is the order read expects.
        FfiConverterUShort.INSTANCE.write_vckuEUM(uShort.a, byteBuffer);
    }

    /**
     * The size is the tag byte plus the number's size, or just 1 for null.
     */
    public long allocationSize_I7RO_PI(m_2 uShort) {
        if (uShort == null) {
            return 1L;
        }
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(uShort.a) + 1;
    }

    public m_2 lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public m_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lower(m_2 uShort) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, uShort);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(m_2 uShort) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, uShort);
    }
}
