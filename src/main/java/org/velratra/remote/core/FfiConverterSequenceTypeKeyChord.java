/*
 * Reads and writes lists of KeyChord as a 4-byte element count followed by each chord, with
 * FfiConverterTypeKeyChord encoding each one in list order. allocationSize_I7RO_PI must agree byte
 * for byte with write, since buffers are sized from it before writing. read consumes the same
 * layout starting at the buffer's current position. The RustBuffer-facing methods delegate to the
 * interface's default implementations with this converter.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeKeyChord implements FfiConverterRustBuffer<List<? extends KeyChord>> {
    /**
     * The constructor is private, so this stateless object is the only instance.
     */
    public static final FfiConverterSequenceTypeKeyChord INSTANCE = new FfiConverterSequenceTypeKeyChord();

    private FfiConverterSequenceTypeKeyChord() {
        super();
    }

    /**
     * Two chords of 9 and 11 bytes give 20 + 4 = 24; an empty list gives 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends KeyChord> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (KeyChord chord : value) {
            sizes.add(FfiConverterTypeKeyChord.INSTANCE.allocationSize_I7RO_PI(chord));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends KeyChord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends KeyChord> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends KeyChord> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value.size());
        // Chords are written back to back with no separators, so read can only find each boundary
        // by decoding the chord before it.
        for (KeyChord chord : value) {
            FfiConverterTypeKeyChord.INSTANCE.write(chord, buf);
        }
    }

    @Override
    public List<KeyChord> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int count = buf.getInt();
        // A negative count throws IllegalArgumentException here, before any chord is decoded.
        ArrayList<KeyChord> chords = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            chords.add(FfiConverterTypeKeyChord.INSTANCE.read(buf));
        }
        return chords;
    }

    @Override
    public List<? extends KeyChord> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends KeyChord> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
