/*
 * Encodes lists of PairingHost as a 4-byte element count followed by each host in list order,
 * encoded by FfiConverterTypePairingHost, and decodes that layout back into a new list.
 * allocationSize_I7RO_PI must give exactly the bytes write uses, or a buffer sized from it will
 * not fit. read consumes the count and then the hosts from the buffer's current position. The lift
 * and lower methods delegate to the interface's default implementations with this converter.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypePairingHost implements FfiConverterRustBuffer<List<? extends PairingHost>> {
    public static final FfiConverterSequenceTypePairingHost INSTANCE = new FfiConverterSequenceTypePairingHost();

    private FfiConverterSequenceTypePairingHost() {
        super();
    }

    /**
     * Worked example: hosts of 40 and 52 bytes give 92 + 4 = 96; an empty list gives just the 4
     * count bytes.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends PairingHost> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (PairingHost host : value) {
            sizes.add(FfiConverterTypePairingHost.INSTANCE.allocationSize_I7RO_PI(host));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends PairingHost> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends PairingHost> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends PairingHost> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The prefix records the list size at write time; read relies on it to stop after the last
        // host.
        buf.putInt(value.size());
        for (PairingHost host : value) {
            FfiConverterTypePairingHost.INSTANCE.write(host, buf);
        }
    }

    @Override
    public List<PairingHost> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int count = buf.getInt();
        // Capacity comes from the count before any host is decoded; a negative count throws
        // IllegalArgumentException.
        ArrayList<PairingHost> hosts = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            hosts.add(FfiConverterTypePairingHost.INSTANCE.read(buf));
        }
        return hosts;
    }

    @Override
    public List<? extends PairingHost> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends PairingHost> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
