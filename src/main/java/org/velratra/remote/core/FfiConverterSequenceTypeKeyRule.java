/*
 * Maps lists of KeyRule to a length-prefixed byte layout and back: a 4-byte count, then each rule
 * in list order through FfiConverterTypeKeyRule. allocationSize_I7RO_PI sums the per-rule sizes
 * and adds the count's 4 bytes, matching write. read mirrors write, reading the count and then
 * that many rules from the buffer's current position. lift, lower and their RustBuffer variants
 * pass this converter to the interface's default implementations.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeKeyRule implements FfiConverterRustBuffer<List<? extends KeyRule>> {
    public static final FfiConverterSequenceTypeKeyRule INSTANCE = new FfiConverterSequenceTypeKeyRule();

    private FfiConverterSequenceTypeKeyRule() {
        super();
    }

    /**
     * Rules of 14, 3 and 3 bytes total 20, plus 4 for the count, giving 24.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends KeyRule> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (KeyRule rule : value) {
            sizes.add(FfiConverterTypeKeyRule.INSTANCE.allocationSize_I7RO_PI(rule));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    /**
     * Each of the four delegating methods hands this converter to the interface's shared
     * implementation, so only write, read and the size calculation are specific to KeyRule.
     */
    @Override
    public List<? extends KeyRule> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends KeyRule> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends KeyRule> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value.size());
        for (KeyRule rule : value) {
            FfiConverterTypeKeyRule.INSTANCE.write(rule, buf);
        }
    }

    @Override
    public List<KeyRule> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // A count of zero yields an empty list; a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        int count = buf.getInt();
        ArrayList<KeyRule> rules = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            rules.add(FfiConverterTypeKeyRule.INSTANCE.read(buf));
        }
        return rules;
    }

    @Override
    public List<? extends KeyRule> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends KeyRule> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
