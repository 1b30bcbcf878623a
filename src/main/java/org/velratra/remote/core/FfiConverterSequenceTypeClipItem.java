/*
 * Converts lists of ClipItem to and from a length-prefixed byte layout: a 4-byte element count,
 * then each item in list order as encoded by FfiConverterTypeClipItem. allocationSize_I7RO_PI
 * predicts the bytes write will produce, and read consumes that same layout from the buffer's
 * current position. The RustBuffer-facing methods hand this converter to the interface's default
 * implementations.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeClipItem implements FfiConverterRustBuffer<List<? extends ClipItem>> {
    /**
     * The only instance, since the constructor is private; it holds no state and can be shared.
     */
    public static final FfiConverterSequenceTypeClipItem INSTANCE = new FfiConverterSequenceTypeClipItem();

    private FfiConverterSequenceTypeClipItem() {
        super();
    }

    /**
     * Worked example: three items of 10, 20 and 5 bytes give 35 + 4 = 39; an empty list gives 4,
     * the count alone.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends ClipItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ClipItem item : value) {
            sizes.add(FfiConverterTypeClipItem.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends ClipItem> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends ClipItem> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends ClipItem> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count has to come before the items, because read takes it first to learn how many
        // items to decode.
        buf.putInt(value.size());
        for (ClipItem item : value) {
            FfiConverterTypeClipItem.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<ClipItem> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any item is read.
        int count = buf.getInt();
        ArrayList<ClipItem> items = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            items.add(FfiConverterTypeClipItem.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public List<? extends ClipItem> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends ClipItem> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
