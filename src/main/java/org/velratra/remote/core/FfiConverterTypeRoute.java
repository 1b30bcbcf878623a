/*
 * Encodes a Route as its seven fields placed back to back with no tag: path, local, remote and
 * rttMs, then the optional interface, node and nodeName, each through its own converter. read,
 * write and allocationSize walk the fields in that same order. Reordering or adding a field must
 * therefore be done in all three.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoute implements FfiConverterRustBuffer<Route> {
    public static final FfiConverterTypeRoute INSTANCE = new FfiConverterTypeRoute();

    private FfiConverterTypeRoute() {
    }


    /**
     * Constructor arguments are evaluated left to right, so the reads consume buf in field order.
     * The two plain String reads are told apart only by position, with local first.
     */
    @Override
    public Route read(ByteBuffer buf) {
        return new Route(
                FfiConverterTypePath.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUShort.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null
        );
    }


    @Override
    public void write(Route value, ByteBuffer buf) {
        FfiConverterTypePath.INSTANCE.write(value.getPath(), buf);
        FfiConverterString.INSTANCE.write(value.getLocal(), buf);
        FfiConverterString.INSTANCE.write(value.getRemote(), buf);
        FfiConverterDouble.INSTANCE.write(value.getRttMs(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getInterface(), buf);
        FfiConverterOptionalUShort.INSTANCE.write(value.getNode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNodeName(), buf);
    }

    /**
     * No tag is written, so the sum starts at 0 rather than 4 and is just the seven field sizes.
     */
    @Override
    public long allocationSize(Route value) {
        return 0L
                + FfiConverterTypePath.INSTANCE.allocationSize(value.getPath())
                + FfiConverterString.INSTANCE.allocationSize(value.getLocal())
                + FfiConverterString.INSTANCE.allocationSize(value.getRemote())
                + FfiConverterDouble.INSTANCE.allocationSize(value.getRttMs())
                + FfiConverterOptionalString.INSTANCE.allocationSize(value.getInterface())
                + FfiConverterOptionalUShort.INSTANCE.allocationSize(value.getNode())
                + FfiConverterOptionalString.INSTANCE.allocationSize(value.getNodeName());
    }

    /**
     * These four methods delegate to the FfiConverterRustBuffer defaults, passing this converter,
     * and add no behavior of their own.
     */
    @Override
    public Route liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Route value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Route lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Route value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
