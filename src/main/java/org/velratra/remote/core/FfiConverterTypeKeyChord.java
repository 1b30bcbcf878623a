/*
 * Converts a KeyChord to and from a fixed two-field layout: mods as an unsigned byte, then key as
 * an unsigned short, with no tag because there is only one shape. allocationSize_I7RO_PI, write
 * and read each walk the fields in that same order. The lift and lower methods reuse the
 * FfiConverterRustBuffer defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeKeyChord implements FfiConverterRustBuffer<KeyChord> {
    public static final FfiConverterTypeKeyChord INSTANCE = new FfiConverterTypeKeyChord();

    @Override
    public KeyChord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeyChord value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(KeyChord value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is just the sum of the two field sizes, since no header precedes them.
        return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getMods_w2LRezQ()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getKey_Mh2AYeg());
    }

    @Override
    public void write(KeyChord value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getMods_w2LRezQ(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getKey_Mh2AYeg(), buf);
    }

    @Override
    public KeyChord read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Arguments are evaluated left to right, so mods is read before key, matching write. The
        // trailing null reads nothing.
        return new KeyChord(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
    }

    @Override
    public KeyChord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(KeyChord value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    private FfiConverterTypeKeyChord() {
    }
}
