/*
 * Encodes a PadState record as eight fields in a fixed order with no tag. The order is id as an
 * unsigned byte, buttons as an unsigned short, the left and right triggers as unsigned bytes, then
 * left X, left Y, right X and right Y as signed shorts. The read, size and write methods must list
 * the fields in this same order, or the reader will assign bytes to the wrong fields.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypePadState implements FfiConverterRustBuffer<PadState> {
    public static final FfiConverterTypePadState INSTANCE = new FfiConverterTypePadState();

    private FfiConverterTypePadState() {
    }

    @Override
    public PadState read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Constructor arguments are evaluated left to right, so the buffer is consumed in field
        // order. The two UByte reads after the UShort are the left trigger and then the right
        // trigger.
        return new PadState(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterShort.INSTANCE.read(buf), FfiConverterShort.INSTANCE.read(buf), FfiConverterShort.INSTANCE.read(buf), FfiConverterShort.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(PadState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is the sum of the eight field sizes. Unlike Msg, no tag bytes are added because
        // there is only one shape to encode.
        return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getId_w2LRezQ()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getButtons_Mh2AYeg()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getLeftTrigger_w2LRezQ()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getRightTrigger_w2LRezQ()) + FfiConverterShort.INSTANCE.allocationSizeShort(value.getLeftX()) + FfiConverterShort.INSTANCE.allocationSizeShort(value.getLeftY()) + FfiConverterShort.INSTANCE.allocationSizeShort(value.getRightX()) + FfiConverterShort.INSTANCE.allocationSizeShort(value.getRightY());
    }

    @Override
    public void write(PadState value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The fields are written in the same order the read method consumes them.
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getId_w2LRezQ(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getButtons_Mh2AYeg(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getLeftTrigger_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getRightTrigger_w2LRezQ(), buf);
        FfiConverterShort.INSTANCE.write(value.getLeftX(), buf);
        FfiConverterShort.INSTANCE.write(value.getLeftY(), buf);
        FfiConverterShort.INSTANCE.write(value.getRightX(), buf);
        FfiConverterShort.INSTANCE.write(value.getRightY(), buf);
    }

    /**
     * This and the next three methods hand this converter to the shared
     * FfiConverterRustBuffer.DefaultImpls helpers, which carry the actual logic.
     */
    @Override
    public PadState liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PadState value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public PadState lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(PadState value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
