/*
 * Encodes Button as a 4-byte tag, 1 to 6 for Left, Right, Middle, Back, Forward and Other, where
 * only Other carries a payload: its unsigned value, written through FfiConverterUInt right after
 * the tag. allocationSize_I7RO_PI, write and read each handle the six variants with matching tags,
 * and read returns shared singletons for the five without payload. lift and lower go through
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeButton implements FfiConverterRustBuffer<Button> {
    public static final FfiConverterTypeButton INSTANCE = new FfiConverterTypeButton();

    private FfiConverterTypeButton() {
    }

    @Override
    public Button lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public Button liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Button value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Button.Left) {
            return 4L;
        }
        if (value instanceof Button.Right) {
            return 4L;
        }
        if (value instanceof Button.Middle) {
            return 4L;
        }
        if (value instanceof Button.Back) {
            return 4L;
        }
        if (value instanceof Button.Forward) {
            return 4L;
        }
        if (value instanceof Button.Other) {
            // Other needs the tag plus the UInt's own size; the other five need only the 4-byte
            // tag.
            return 4L + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((Button.Other) value).getV1_pVg5ArA());
        }
        // Reached only for a Button subtype none of the checks match, so a new variant must be
        // added here, in read and in write with the same tag.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Button button) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, button);
    }

    @Override
    public RustBuffer.ByValue lower(Button button) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, button);
    }

    @Override
    public Button read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        switch (buf.getInt()) {
            case 1:
                return Button.Left.INSTANCE;
            case 2:
                return Button.Right.INSTANCE;
            case 3:
                return Button.Middle.INSTANCE;
            case 4:
                return Button.Back.INSTANCE;
            case 5:
                return Button.Forward.INSTANCE;
            case 6:
                // The UInt value is read immediately after tag 6, mirroring write, which puts it
                // right after the tag.
                return new Button.Other(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            default:
                // Tag 0, negative tags and tags above 6 abort with a RuntimeException.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(Button value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        if (value instanceof Button.Left) {
            buf.putInt(1);
            return;
        }
        if (value instanceof Button.Right) {
            buf.putInt(2);
            return;
        }
        if (value instanceof Button.Middle) {
            buf.putInt(3);
            return;
        }
        if (value instanceof Button.Back) {
            buf.putInt(4);
            return;
        }
        if (value instanceof Button.Forward) {
            // Forward needs no return because the else-if chain below is skipped once this branch
            // runs.
            buf.putInt(5);
        } else if (value instanceof Button.Other) {
            buf.putInt(6);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((Button.Other) value).getV1_pVg5ArA(), buf);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
