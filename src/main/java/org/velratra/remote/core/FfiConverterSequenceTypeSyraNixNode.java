/*
 * Turns lists of SyraNixNode into and out of the byte layout that native calls exchange, with each
 * element handled by FfiConverterTypeSyraNixNode.INSTANCE. The private constructor leaves INSTANCE
 * as the single shared object. Sizing, writing and reading are done here, while lift, lower,
 * liftFromRustBuffer and lowerIntoRustBuffer go through FfiConverterRustBuffer.DefaultImpls with
 * this converter passed in. The Object overloads serve the untyped interface and cast to List
 * before forwarding.
 */
package org.velratra.remote.core;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a list of SyraNixNode as a 4-byte element count and then each node in list order,
 * laid out by FfiConverterTypeSyraNixNode.
 */
public final class FfiConverterSequenceTypeSyraNixNode implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeSyraNixNode INSTANCE = new FfiConverterSequenceTypeSyraNixNode();

    private FfiConverterSequenceTypeSyraNixNode() {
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

    public long allocationSize_I7RO_PI(List<SyraNixNode> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // collectionSizeOrDefault returns the list's own size here, so the list of per-node sizes
        // is presized with one slot per node.
        List sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (SyraNixNode item : value) {
            sizes.add(FfiConverterTypeSyraNixNode.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<SyraNixNode> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SyraNixNode> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<SyraNixNode> read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The count is used as read: zero yields an empty list with no node reads, and a negative
        // value makes new ArrayList throw IllegalArgumentException.
        int count = buf.getInt();
        List<SyraNixNode> nodes = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            nodes.add(FfiConverterTypeSyraNixNode.INSTANCE.read(buf));
        }
        return nodes;
    }

    public void write(List<SyraNixNode> value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Writing value.size() and then the nodes in iteration order mirrors read, which takes
        // exactly that many nodes back in the same order; changing either side alone would
        // misalign all data that follows the list in the buffer.
        buf.putInt(value.size());
        for (SyraNixNode item : value) {
            FfiConverterTypeSyraNixNode.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<SyraNixNode> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(List<SyraNixNode> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
