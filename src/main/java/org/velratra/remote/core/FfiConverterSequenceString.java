/*
 * Converts a list of strings to and from a ByteBuffer. A 4-byte int count comes first, then each
 * string encoded in turn by FfiConverterString. The write method emits the list size before any
 * element, and read trusts that count to know how many strings to parse. The size method sums
 * FfiConverterString's size for every element plus the count. The lift and lower methods defer to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;


import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {

    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
    }

    public List<String> read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The count comes first. A count of 0 returns an empty list without reading any further
        // bytes.
        int count = byteBuffer.getInt();
        ArrayList items = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            items.add(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    public void write(List<String> list, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(list, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        byteBuffer.putInt(list.size());
        // Elements are written in list order, and read appends them in that same order, so order
        // is kept.
        for (String item : list) {
            FfiConverterString.INSTANCE.write(item, byteBuffer);
        }
    }

    public long allocationSize_I7RO_PI(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String item : list) {
            sizes.add(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // For example, two strings whose encodings take 5 and 7 bytes give 5 + 7 + 4 = 16.
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    public List<String> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    public List<String> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(List<String> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
