/*
 * Converts SyraNixNode records for the Rust boundary as three fields in a fixed order.
 * allocationSize adds the id, name and region sizes, write emits them in that order, and read
 * builds the node from the same sequence. The three methods must change together.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * SyraNixNode is encoded as an unsigned short id, then the name, then the region, with no tags
 * between them.
 */
public final class FfiConverterTypeSyraNixNode implements FfiConverterRustBuffer<SyraNixNode> {
    public static final FfiConverterTypeSyraNixNode INSTANCE = new FfiConverterTypeSyraNixNode();

    private FfiConverterTypeSyraNixNode() {
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixNode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getId_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRegion());
    }

    @Override
    public SyraNixNode read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Arguments are consumed from the buffer by position, so the id must be read before the
        // two strings. Swapping name and region here would silently exchange them, since both are
        // strings.
        return new SyraNixNode(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    public SyraNixNode lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public SyraNixNode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(SyraNixNode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixNode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(SyraNixNode value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The order must match read: id, then name, then region.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getId_Mh2AYeg(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getRegion(), buf);
    }
}
