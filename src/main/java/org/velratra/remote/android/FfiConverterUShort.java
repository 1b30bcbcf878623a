/*
 * Converts Kotlin UShort values to and from the 16-bit form passed across the native boundary,
 * carrying the unsigned bits in a signed Java short. Each Object-typed FfiConverter method unboxes
 * through Remote_coreKt, calls the short-typed method, and boxes the result again. Serialisation
 * uses getShort and putShort, two bytes per value, as allocationSize reports.
 */
package org.velratra.remote.android;

import kotlin.UShort;
import org.velratra.remote.core.Remote_coreKt;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterUShort implements FfiConverter {
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    public final short lift_BwKQO78(int value) {
        // Narrowing keeps only the low 16 bits: 65535 becomes (short) -1, the same bits as UShort
        // 65535, while 65536 becomes 0.
        return (short) value;
    }

    public short lift_BwKQO78(short value) {
        return value;
    }

    public long allocationSize_AGRhNks(short value) {
        return 2L;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_AGRhNks(Remote_coreKt.unboxUShort((UShort) value));
    }

    @Override
    public Object lift(Object value) {
        // shortValue on the boxed Number also keeps only the low 16 bits before the value is boxed
        // as UShort.
        return Remote_coreKt.boxUShort(lift_BwKQO78(((Number) value).shortValue()));
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return Remote_coreKt.boxUShort(liftFromRustBuffer_BwKQO78(value));
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue value) {
        // Uses the interface's default buffer lifting, then unboxes; the cast throws if that
        // result is not a UShort.
        return Remote_coreKt.unboxUShort((UShort) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    public Short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public Object lower(Object value) {
        return lower_xj2QHRw(Remote_coreKt.unboxUShort((UShort) value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_xj2QHRw(Remote_coreKt.unboxUShort((UShort) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Remote_coreKt.boxUShort(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return Remote_coreKt.boxUShort(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Reads two bytes at the current position and advances it; with fewer than two left,
        // getShort throws BufferUnderflowException.
        return lift_BwKQO78(buf.getShort());
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Writes two bytes and advances; the buffer must have at least allocationSize bytes free.
        buf.putShort(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_vckuEUM(Remote_coreKt.unboxUShort((UShort) value), buf);
    }
}
