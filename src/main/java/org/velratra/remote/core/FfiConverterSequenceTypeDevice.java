/*
 * Encodes and decodes lists of Device as a 4-byte count followed by each device in list order,
 * with FfiConverterTypeDevice handling every element. allocationSize_I7RO_PI has to equal the
 * bytes write emits, and read expects exactly what write produced, starting at the buffer's
 * position. The lift and lower methods pass this converter to the interface's default
 * implementations.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeDevice implements FfiConverterRustBuffer<List<? extends Device>> {
    public static final FfiConverterSequenceTypeDevice INSTANCE = new FfiConverterSequenceTypeDevice();

    private FfiConverterSequenceTypeDevice() {
        super();
    }

    /**
     * For two devices of 12 and 30 bytes this returns 42 + 4 = 46.
     */
    @Override
    public long allocationSize_I7RO_PI(List<? extends Device> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // value is a List, so collectionSizeOrDefault returns its size, and the list gets one slot
        // per device.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (Device device : value) {
            sizes.add(FfiConverterTypeDevice.INSTANCE.allocationSize_I7RO_PI(device));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<? extends Device> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends Device> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(List<? extends Device> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value.size());
        for (Device device : value) {
            FfiConverterTypeDevice.INSTANCE.write(device, buf);
        }
    }

    @Override
    public List<Device> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int count = buf.getInt();
        ArrayList<Device> devices = new ArrayList<>(count);
        // Each element read advances buf past that device, so decoding depends on the element
        // converter consuming exactly its own bytes; otherwise every later device is misread.
        for (int index = 0; index < count; index++) {
            devices.add(FfiConverterTypeDevice.INSTANCE.read(buf));
        }
        return devices;
    }

    @Override
    public List<? extends Device> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends Device> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
