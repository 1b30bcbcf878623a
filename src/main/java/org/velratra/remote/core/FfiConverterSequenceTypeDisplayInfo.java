/*
 * Serializes lists of DisplayInfo as a 4-byte element count followed by each entry, written and
 * read in list order through FfiConverterTypeDisplayInfo. allocationSize_I7RO_PI adds the
 * per-entry sizes to the 4 count bytes, so buffers sized from it fit what write emits. read
 * reverses write from the buffer's current position. The remaining methods delegate to the
 * interface's default implementations with this converter.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeDisplayInfo implements FfiConverterRustBuffer<List<? extends DisplayInfo>> {
    public static final FfiConverterSequenceTypeDisplayInfo INSTANCE = new FfiConverterSequenceTypeDisplayInfo();

    private FfiConverterSequenceTypeDisplayInfo() {
        super();
    }

    /**
     * One entry of 16 bytes yields 16 + 4 = 20; an empty list still needs 4 bytes for the zero
     * count.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends DisplayInfo> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (DisplayInfo info : value) {
            sizes.add(FfiConverterTypeDisplayInfo.INSTANCE.allocationSize_I7RO_PI(info));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends DisplayInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends DisplayInfo> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends DisplayInfo> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count is the list size at the moment of writing; an empty list writes only these 4
        // bytes and no entries.
        buf.putInt(value.size());
        for (DisplayInfo info : value) {
            FfiConverterTypeDisplayInfo.INSTANCE.write(info, buf);
        }
    }

    @Override
    public List<DisplayInfo> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int count = buf.getInt();
        // Capacity is reserved from the count before any entry is decoded; a negative count throws
        // IllegalArgumentException here.
        ArrayList<DisplayInfo> infos = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            infos.add(FfiConverterTypeDisplayInfo.INSTANCE.read(buf));
        }
        return infos;
    }

    @Override
    public List<? extends DisplayInfo> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends DisplayInfo> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
