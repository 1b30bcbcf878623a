/*
 * Serializes a list of Route values for native calls as a 4-byte element count followed by each
 * route in list order, handing every element to FfiConverterTypeRoute.INSTANCE. The Object-typed
 * overrides cast their argument and forward to the List overloads, so an argument that is not a
 * list fails with ClassCastException. allocationSize_I7RO_PI sums the per-element sizes, and write
 * and read walk the same layout in the same order. lift, lower and their RustBuffer variants go
 * through FfiConverterRustBuffer.DefaultImpls with this converter passed in.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterSequenceTypeRoute implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeRoute INSTANCE = new FfiConverterSequenceTypeRoute();

    private FfiConverterSequenceTypeRoute() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List) value, buf);
    }

    public long allocationSize_I7RO_PI(List<Route> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Collects each route's size before summing: for two routes sized 12 and 20 the result is
        // 12 + 20 + 4 = 36 bytes, and an empty list gives 4.
        List sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (Route item : value) {
            sizes.add(FfiConverterTypeRoute.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<Route> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<Route> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<Route> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any route is read, and a count of zero returns an empty list without touching
        // FfiConverterTypeRoute.
        int count = buf.getInt();
        List<Route> routes = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            routes.add(FfiConverterTypeRoute.INSTANCE.read(buf));
        }
        return routes;
    }

    public void write(List<Route> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count goes first so that read knows how many routes follow before it reads any route
        // bytes.
        buf.putInt(value.size());
        for (Route item : value) {
            FfiConverterTypeRoute.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<Route> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(List<Route> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
