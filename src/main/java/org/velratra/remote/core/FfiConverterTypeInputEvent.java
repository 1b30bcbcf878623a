/*
 * Converts InputEvent values to and from a tagged byte layout held in a RustBuffer. Each event is
 * an integer tag for its variant, followed by that variant's fields, and each field is handed to
 * the converter for its type. allocationSize_I7RO_PI, write and read must agree. The size method
 * sums exactly the bytes write emits, and read switches on the tag and consumes the same fields in
 * the same order. The lift, lower and RustBuffer methods delegate to the shared
 * FfiConverterRustBuffer defaults. Those defaults are built around these three methods.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeInputEvent implements FfiConverterRustBuffer<InputEvent> {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final FfiConverterTypeInputEvent INSTANCE = new FfiConverterTypeInputEvent();

    @Override
    public InputEvent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(InputEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    // Every variant starts with a 4-byte tag, followed by its fields.
    @Override
    public long allocationSize_I7RO_PI(InputEvent value) {
        long size;
        // A null event fails here, before any variant is tested.
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof InputEvent.PointerAbs) {
            // Each return is 4 for the tag plus the sizes of the fields write emits for that
            // variant. PointerAbs counts two doubles, x then y.
            return 4 + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerAbs) value).getX()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerAbs) value).getY());
        }
        if (value instanceof InputEvent.PointerRel) {
            // Four doubles in write order: dx, dy, dxUnaccel, dyUnaccel.
            return 4 + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerRel) value).getDx()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerRel) value).getDy()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerRel) value).getDxUnaccel()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.PointerRel) value).getDyUnaccel());
        }
        if (value instanceof InputEvent.Button) {
            return 4 + FfiConverterTypeButton.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Button) value).getButton()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((InputEvent.Button) value).getDown());
        }
        if (value instanceof InputEvent.Axis) {
            // Axis has the longest field list here: source, axis, a double, an int and two
            // booleans, in the order write uses at tag 4.
            return 4 + FfiConverterTypeAxisSource.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Axis) value).getSource()) + FfiConverterTypeAxis.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Axis) value).getAxis()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.Axis) value).getValue()) + FfiConverterInt.INSTANCE.allocationSizeInt(((InputEvent.Axis) value).getValue120()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((InputEvent.Axis) value).getStop()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((InputEvent.Axis) value).getMore());
        }
        if (value instanceof InputEvent.Key) {
            return 4 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((InputEvent.Key) value).getUsage_Mh2AYeg()) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((InputEvent.Key) value).getDown());
        }
        if (value instanceof InputEvent.Gesture) {
            // A field added to Gesture must be added here, in write and in read together, or the
            // buffer is sized or parsed wrongly.
            return 4 + FfiConverterTypeGestureKind.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Gesture) value).getKind()) + FfiConverterTypeGesturePhase.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Gesture) value).getPhase()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((InputEvent.Gesture) value).getFingers_pVg5ArA()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.Gesture) value).getDx()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.Gesture) value).getDy()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.Gesture) value).getScale()) + FfiConverterDouble.INSTANCE.allocationSizeDouble(((InputEvent.Gesture) value).getRotation());
        }
        if (value instanceof InputEvent.ImePreedit) {
            // Here the size depends on the text held, unlike the fixed set of doubles in the
            // pointer variants.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((InputEvent.ImePreedit) value).getText()) + FfiConverterInt.INSTANCE.allocationSizeInt(((InputEvent.ImePreedit) value).getCursor());
        }
        if (value instanceof InputEvent.ImeCommit) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((InputEvent.ImeCommit) value).getText());
        }
        if (value instanceof InputEvent.ReleaseAll) {
            // ReleaseAll has no fields, so its size is the tag alone: 4.
            size = 4;
        } else {
            if (value instanceof InputEvent.Pad) {
                return 4 + FfiConverterTypePadState.INSTANCE.allocationSize_I7RO_PI(((InputEvent.Pad) value).getV1());
            }
            // A subtype with no branch above throws here instead of returning a wrong size.
            if (!(value instanceof InputEvent.PadRemoved)) {
                throw new NoWhenBranchMatchedException();
            }
            size = 4 + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((InputEvent.PadRemoved) value).getId_w2LRezQ());
        }
        return size;
    }

    @Override
    public void write(InputEvent value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Tags run from 1 to 11 in branch order, and read maps the same numbers back, so a tag
        // must never change on one side only.
        if (value instanceof InputEvent.PointerAbs) {
            buf.putInt(1);
            // x is written before y; read takes the doubles by position, so this order is part of
            // the format.
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerAbs) value).getX(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerAbs) value).getY(), buf);
            return;
        }
        if (value instanceof InputEvent.PointerRel) {
            buf.putInt(2);
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerRel) value).getDx(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerRel) value).getDy(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerRel) value).getDxUnaccel(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.PointerRel) value).getDyUnaccel(), buf);
            return;
        }
        if (value instanceof InputEvent.Button) {
            buf.putInt(3);
            FfiConverterTypeButton.INSTANCE.write(((InputEvent.Button) value).getButton(), buf);
            FfiConverterBoolean.INSTANCE.write(((InputEvent.Button) value).getDown(), buf);
            return;
        }
        if (value instanceof InputEvent.Axis) {
            buf.putInt(4);
            FfiConverterTypeAxisSource.INSTANCE.write(((InputEvent.Axis) value).getSource(), buf);
            FfiConverterTypeAxis.INSTANCE.write(((InputEvent.Axis) value).getAxis(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.Axis) value).getValue(), buf);
            FfiConverterInt.INSTANCE.write(((InputEvent.Axis) value).getValue120(), buf);
            FfiConverterBoolean.INSTANCE.write(((InputEvent.Axis) value).getStop(), buf);
            FfiConverterBoolean.INSTANCE.write(((InputEvent.Axis) value).getMore(), buf);
            return;
        }
        if (value instanceof InputEvent.Key) {
            buf.putInt(5);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((InputEvent.Key) value).getUsage_Mh2AYeg(), buf);
            FfiConverterBoolean.INSTANCE.write(((InputEvent.Key) value).getDown(), buf);
            return;
        }
        if (value instanceof InputEvent.Gesture) {
            buf.putInt(6);
            FfiConverterTypeGestureKind.INSTANCE.write(((InputEvent.Gesture) value).getKind(), buf);
            FfiConverterTypeGesturePhase.INSTANCE.write(((InputEvent.Gesture) value).getPhase(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((InputEvent.Gesture) value).getFingers_pVg5ArA(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.Gesture) value).getDx(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.Gesture) value).getDy(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.Gesture) value).getScale(), buf);
            FfiConverterDouble.INSTANCE.write(((InputEvent.Gesture) value).getRotation(), buf);
            return;
        }
        if (value instanceof InputEvent.ImePreedit) {
            buf.putInt(7);
            FfiConverterString.INSTANCE.write(((InputEvent.ImePreedit) value).getText(), buf);
            FfiConverterInt.INSTANCE.write(((InputEvent.ImePreedit) value).getCursor(), buf);
            return;
        }
        if (value instanceof InputEvent.ImeCommit) {
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(((InputEvent.ImeCommit) value).getText(), buf);
            return;
        }
        if (value instanceof InputEvent.ReleaseAll) {
            // Tag 9 carries no payload, so nothing follows it in the buffer.
            buf.putInt(9);
            return;
        }
        if (value instanceof InputEvent.Pad) {
            buf.putInt(10);
            FfiConverterTypePadState.INSTANCE.write(((InputEvent.Pad) value).getV1(), buf);
        } else {
            if (!(value instanceof InputEvent.PadRemoved)) {
                throw new NoWhenBranchMatchedException();
            }
            // PadRemoved writes its unsigned byte id after tag 11.
            buf.putInt(11);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((InputEvent.PadRemoved) value).getId_w2LRezQ(), buf);
        }
    }

    @Override
    public InputEvent read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // getInt consumes the 4-byte tag and advances the buffer, so the field reads below start
        // right after it.
        switch (buf.getInt()) {
            case 1:
                // Java evaluates constructor arguments left to right, so the first read yields x
                // and the second yields y, as write stored them.
                return new InputEvent.PointerAbs(FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf));
            case 2:
                return new InputEvent.PointerRel(FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf));
            case 3:
                return new InputEvent.Button(FfiConverterTypeButton.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
            case 4:
                return new InputEvent.Axis(FfiConverterTypeAxisSource.INSTANCE.read(buf), FfiConverterTypeAxis.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
            case 5:
                // The trailing null is a literal argument and consumes nothing from the buffer.
                return new InputEvent.Key(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
            case 6:
                return new InputEvent.Gesture(FfiConverterTypeGestureKind.INSTANCE.read(buf), FfiConverterTypeGesturePhase.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), null);
            case 7:
                return new InputEvent.ImePreedit(FfiConverterString.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
            case 8:
                return new InputEvent.ImeCommit(FfiConverterString.INSTANCE.read(buf));
            case 9:
                // ReleaseAll reads no bytes and returns the shared singleton rather than a new
                // object.
                return InputEvent.ReleaseAll.INSTANCE;
            case 10:
                return new InputEvent.Pad(FfiConverterTypePadState.INSTANCE.read(buf));
            case 11:
                return new InputEvent.PadRemoved(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            default:
                // An unknown tag, such as 0 or 12, aborts decoding with a RuntimeException after
                // the tag bytes have already been consumed.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public InputEvent lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(InputEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    /**
     * Private, so outside code reaches this converter only through INSTANCE.
     */
    private FfiConverterTypeInputEvent() {
    }
}
