/*
 * Converts a KeyRule by chaining three other converters in a fixed order: its when condition, its
 * from chord, then its to sequence of chords. Nothing separates the parts, so each nested
 * converter must consume exactly what it wrote. Otherwise the next part starts at the wrong
 * position.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeKeyRule implements FfiConverterRustBuffer<KeyRule> {
    public static final FfiConverterTypeKeyRule INSTANCE = new FfiConverterTypeKeyRule();

    @Override
    public KeyRule liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeyRule value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(KeyRule value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is the plain sum of the three parts, with no header for the rule itself. The
        // condition's share depends on its variant, for example 4 for Any.
        return FfiConverterTypeKeyCondition.INSTANCE.allocationSize_I7RO_PI(value.getWhen()) + FfiConverterTypeKeyChord.INSTANCE.allocationSize_I7RO_PI(value.getFrom()) + FfiConverterSequenceTypeKeyChord.INSTANCE.allocationSize_I7RO_PI(value.getTo());
    }

    @Override
    public void write(KeyRule value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        FfiConverterTypeKeyCondition.INSTANCE.write(value.getWhen(), buf);
        FfiConverterTypeKeyChord.INSTANCE.write(value.getFrom(), buf);
        // The sequence goes last; its converter decides how the list's length is recorded.
        FfiConverterSequenceTypeKeyChord.INSTANCE.write(value.getTo(), buf);
    }

    @Override
    public KeyRule read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Constructor arguments are evaluated left to right, so the condition, chord and sequence
        // are read in the order write stored them.
        return new KeyRule(FfiConverterTypeKeyCondition.INSTANCE.read(buf), FfiConverterTypeKeyChord.INSTANCE.read(buf), FfiConverterSequenceTypeKeyChord.INSTANCE.read(buf));
    }

    @Override
    public KeyRule lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(KeyRule value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    private FfiConverterTypeKeyRule() {
    }
}
