/*
 * Turns lists of HostPresence into a length-prefixed byte sequence and back: a 4-byte count, then
 * each presence in list order, each encoded by FfiConverterTypeHostPresence.
 * allocationSize_I7RO_PI reports how many bytes write will use, so it must stay in step with
 * write. read consumes the layout from the buffer's current position, taking the count first.
 * lift, lower and the RustBuffer variants pass this converter to the interface's default
 * implementations.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeHostPresence implements FfiConverterRustBuffer<List<? extends HostPresence>> {
    public static final FfiConverterSequenceTypeHostPresence INSTANCE = new FfiConverterSequenceTypeHostPresence();

    private FfiConverterSequenceTypeHostPresence() {
        super();
    }

    /**
     * Example: presences of 8, 8 and 24 bytes sum to 40, and the count prefix makes 44.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends HostPresence> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (HostPresence presence : value) {
            sizes.add(FfiConverterTypeHostPresence.INSTANCE.allocationSize_I7RO_PI(presence));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends HostPresence> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends HostPresence> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends HostPresence> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Any change to this prefix must be mirrored in read and in the + 4 of
        // allocationSize_I7RO_PI.
        buf.putInt(value.size());
        for (HostPresence presence : value) {
            FfiConverterTypeHostPresence.INSTANCE.write(presence, buf);
        }
    }

    @Override
    public List<HostPresence> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int count = buf.getInt();
        ArrayList<HostPresence> presences = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Elements come back in the order they were written, because each read continues from
            // where the previous one left buf.
            presences.add(FfiConverterTypeHostPresence.INSTANCE.read(buf));
        }
        return presences;
    }

    @Override
    public List<? extends HostPresence> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends HostPresence> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
