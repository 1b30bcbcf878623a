/*
 * Converts a list of floats to and from a ByteBuffer as an int count followed by each element in
 * order, using FfiConverterFloat for every element. read rebuilds the list by looping count times,
 * so the count written first must match the elements that follow. allocationSize_I7RO_PI adds the
 * per-element sizes to the 4 bytes of the count. The lift and lower methods pass this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;


import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {

    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

    private FfiConverterSequenceFloat() {
    }

    public List<Float> read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // getInt takes 4 bytes in the buffer's current byte order, and the same order must be used
        // by putInt in write.
        int count = byteBuffer.getInt();
        // The count also presizes the list. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList items = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            items.add(FfiConverterFloat.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    public void write(List<Float> list, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(list, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        byteBuffer.putInt(list.size());
        // Each element is unboxed to float, so a null element throws NullPointerException here.
        for (float item : list) {
            FfiConverterFloat.INSTANCE.write(item, byteBuffer);
        }
    }

    public long allocationSize_I7RO_PI(List<Float> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<Float> it = list.iterator();
        while (it.hasNext()) {
            sizes.add(FfiConverterFloat.INSTANCE.allocationSizeFloat(it.next()));
        }
        // For an empty list the sum is 0, so the size is 4, just the count. For three floats of s
        // bytes each, it is 3s + 4.
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    public List<Float> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    public List<Float> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(List<Float> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
