/*
 * Carries lists of InputEvent across the buffer boundary as a 4-byte count followed by each event
 * in list order, delegating every element to FfiConverterTypeInputEvent. allocationSize_I7RO_PI
 * totals the per-event sizes plus the 4-byte count, matching what write appends. read takes the
 * count, then decodes that many events from the buffer's current position. The lift and lower
 * methods pass this converter to the interface's default implementations.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeInputEvent implements FfiConverterRustBuffer<List<? extends InputEvent>> {
    public static final FfiConverterSequenceTypeInputEvent INSTANCE = new FfiConverterSequenceTypeInputEvent();

    private FfiConverterSequenceTypeInputEvent() {
        super();
    }

    /**
     * For events of 6, 6, 6 and 10 bytes the result is 28 + 4 = 32.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends InputEvent> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (InputEvent event : value) {
            sizes.add(FfiConverterTypeInputEvent.INSTANCE.allocationSize_I7RO_PI(event));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends InputEvent> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends InputEvent> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends InputEvent> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count is written first so read knows how many events follow; an empty list writes
        // only this count.
        buf.putInt(value.size());
        for (InputEvent event : value) {
            FfiConverterTypeInputEvent.INSTANCE.write(event, buf);
        }
    }

    @Override
    public List<InputEvent> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count is taken as is; a negative value makes the ArrayList constructor throw
        // IllegalArgumentException, and zero returns an empty list without touching more of buf.
        int count = buf.getInt();
        ArrayList<InputEvent> events = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            events.add(FfiConverterTypeInputEvent.INSTANCE.read(buf));
        }
        return events;
    }

    @Override
    public List<? extends InputEvent> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends InputEvent> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
