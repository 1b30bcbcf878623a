/*
 * Converts Msg values to and from a byte buffer, writing each one as a 4-byte variant tag followed
 * by that variant's fields. read switches on the tag to pick a variant and decodes its payload
 * with the matching field converters. write emits the same tag and the same fields in the same
 * order. allocationSize_I7RO_PI adds the tag to the payload sizes so a caller can reserve space
 * before writing. The three methods must stay in step, because a tag number or field order changed
 * in one but not the others leaves the reader misaligned. The last four methods hand this
 * converter to the shared FfiConverterRustBuffer helpers.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeMsg implements FfiConverterRustBuffer<Msg> {
    /**
     * The only instance, since the constructor is private. The class holds no fields, so every
     * caller shares this one object.
     */
    public static final FfiConverterTypeMsg INSTANCE = new FfiConverterTypeMsg();

    private FfiConverterTypeMsg() {
    }

    /**
     * Reads a 4-byte tag and then decodes the variant it names. Each field read advances buf, so
     * on return the position sits just past this message and the next value can be read directly.
     * For example, tag 1 yields a Hello and tag 25 yields a GameMode.
     */
    @Override
    public Msg read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Tags run from 1 to 25 with no gaps and use the same numbers that write emits. Any other
        // value, including 0 or a negative, falls through to default.
        switch (buf.getInt()) {
            case 1:
                return new Msg.Hello(FfiConverterTypeHello.INSTANCE.read(buf));
            case 2:
                return new Msg.Welcome(FfiConverterTypeWelcome.INSTANCE.read(buf));
            case 3:
                return new Msg.Resize(FfiConverterTypeClientDisplay.INSTANCE.read(buf));
            case 4:
                return new Msg.Settings(FfiConverterTypeStreamSettings.INSTANCE.read(buf));
            case 5:
                return new Msg.Format(FfiConverterTypeStreamFormat.INSTANCE.read(buf));
            case 6:
                return new Msg.HomeMonitor(FfiConverterTypeHomeMonitorMode.INSTANCE.read(buf));
            case 7:
                return new Msg.Locked(FfiConverterBoolean.INSTANCE.read(buf));
            case 8:
                return new Msg.TakenOver(FfiConverterString.INSTANCE.read(buf));
            case 9:
                return new Msg.TookOver(FfiConverterString.INSTANCE.read(buf));
            case 10:
                return new Msg.ClipboardOffer(FfiConverterTypeClipboardOffer.INSTANCE.read(buf));
            case 11:
                // Fields are read inside the constructor arguments, and Java evaluates arguments
                // left to right. So serial is read before format, matching the order write uses.
                // Swapping these arguments without changing write would misread both fields.
                return new Msg.ClipboardRequest(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeClipFormat.INSTANCE.read(buf), null);
            case 12:
                return new Msg.ClipboardData(FfiConverterTypeClipboardData.INSTANCE.read(buf));
            case 13:
                return new Msg.Caret(FfiConverterTypeCaret.INSTANCE.read(buf));
            case 14:
                // The first boolean read is focused and the second is password, the same order
                // write emits them.
                return new Msg.FocusChanged(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
            case 15:
                // ImeReset and KeyframeRequest carry no payload, so only the tag is consumed and
                // the shared instance is returned.
                return Msg.ImeReset.INSTANCE;
            case 16:
                return new Msg.PointerLock(FfiConverterTypePointerLock.INSTANCE.read(buf));
            case 17:
                return new Msg.Stats(FfiConverterTypeStats.INSTANCE.read(buf));
            case 18:
                return new Msg.Disconnect(FfiConverterTypeDisconnectReason.INSTANCE.read(buf));
            case 19:
                return new Msg.KeyTable(FfiConverterSequenceTypeKeyRule.INSTANCE.read(buf));
            case 20:
                return Msg.KeyframeRequest.INSTANCE;
            case 21:
                return new Msg.Vsync(FfiConverterTypeVsyncReport.INSTANCE.read(buf));
            case 22:
                return new Msg.SelectDisplay(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 23:
                return new Msg.SecureScreen(FfiConverterBoolean.INSTANCE.read(buf));
            case 24:
                // The fields are read as the id byte, then low, then high, matching the order in
                // write.
                return new Msg.PadRumble(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
            case 25:
                return new Msg.GameMode(FfiConverterBoolean.INSTANCE.read(buf));
            default:
                // An unknown tag throws rather than guessing a variant. Its 4 bytes have already
                // been consumed from buf by this point.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    /**
     * Returns the byte count that write will emit for value: 4 for the tag plus each field's size
     * as reported by its own converter. For example, a Hello whose payload sizes to 20 bytes
     * yields 24.
     */
    @Override
    public long allocationSize_I7RO_PI(Msg value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Msg.Hello) {
            return FfiConverterTypeHello.INSTANCE.allocationSize_I7RO_PI(((Msg.Hello) value).getV1()) + 4;
        }
        if (value instanceof Msg.Welcome) {
            return FfiConverterTypeWelcome.INSTANCE.allocationSize_I7RO_PI(((Msg.Welcome) value).getV1()) + 4;
        }
        if (value instanceof Msg.Resize) {
            return FfiConverterTypeClientDisplay.INSTANCE.allocationSize_I7RO_PI(((Msg.Resize) value).getV1()) + 4;
        }
        if (value instanceof Msg.Settings) {
            return FfiConverterTypeStreamSettings.INSTANCE.allocationSize_I7RO_PI(((Msg.Settings) value).getV1()) + 4;
        }
        if (value instanceof Msg.Format) {
            return FfiConverterTypeStreamFormat.INSTANCE.allocationSize_I7RO_PI(((Msg.Format) value).getV1()) + 4;
        }
        if (value instanceof Msg.HomeMonitor) {
            return FfiConverterTypeHomeMonitorMode.INSTANCE.allocationSize_I7RO_PI(((Msg.HomeMonitor) value).getV1()) + 4;
        }
        if (value instanceof Msg.Locked) {
            return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((Msg.Locked) value).getV1()) + 4;
        }
        if (value instanceof Msg.TakenOver) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Msg.TakenOver) value).getBy()) + 4;
        }
        if (value instanceof Msg.TookOver) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Msg.TookOver) value).getFrom()) + 4;
        }
        if (value instanceof Msg.ClipboardOffer) {
            return FfiConverterTypeClipboardOffer.INSTANCE.allocationSize_I7RO_PI(((Msg.ClipboardOffer) value).getV1()) + 4;
        }
        if (value instanceof Msg.ClipboardRequest) {
            Msg.ClipboardRequest clipboardRequest = (Msg.ClipboardRequest) value;
            // A variant with two fields adds both field sizes to the 4-byte tag. The order of the
            // addition does not change the total.
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(clipboardRequest.getSerial_pVg5ArA()) + 4 + FfiConverterTypeClipFormat.INSTANCE.allocationSize_I7RO_PI(clipboardRequest.getFormat());
        }
        if (value instanceof Msg.ClipboardData) {
            return FfiConverterTypeClipboardData.INSTANCE.allocationSize_I7RO_PI(((Msg.ClipboardData) value).getV1()) + 4;
        }
        if (value instanceof Msg.Caret) {
            return FfiConverterTypeCaret.INSTANCE.allocationSize_I7RO_PI(((Msg.Caret) value).getV1()) + 4;
        }
        if (value instanceof Msg.FocusChanged) {
            Msg.FocusChanged focusChanged = (Msg.FocusChanged) value;
            return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(focusChanged.getFocused()) + 4 + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(focusChanged.getPassword());
        }
        if (value instanceof Msg.ImeReset) {
            // A variant with no payload needs only the tag, so the result is exactly 4 bytes.
            return 4;
        }
        if (value instanceof Msg.PointerLock) {
            return FfiConverterTypePointerLock.INSTANCE.allocationSize_I7RO_PI(((Msg.PointerLock) value).getV1()) + 4;
        }
        if (value instanceof Msg.Stats) {
            return FfiConverterTypeStats.INSTANCE.allocationSize_I7RO_PI(((Msg.Stats) value).getV1()) + 4;
        }
        if (value instanceof Msg.Disconnect) {
            return FfiConverterTypeDisconnectReason.INSTANCE.allocationSize_I7RO_PI(((Msg.Disconnect) value).getV1()) + 4;
        }
        if (value instanceof Msg.KeyTable) {
            return FfiConverterSequenceTypeKeyRule.INSTANCE.allocationSize_I7RO_PI(((Msg.KeyTable) value).getV1()) + 4;
        }
        if (value instanceof Msg.KeyframeRequest) {
            return 4;
        }
        if (value instanceof Msg.Vsync) {
            return FfiConverterTypeVsyncReport.INSTANCE.allocationSize_I7RO_PI(((Msg.Vsync) value).getV1()) + 4;
        }
        if (value instanceof Msg.SelectDisplay) {
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((Msg.SelectDisplay) value).getV1_pVg5ArA()) + 4;
        }
        if (value instanceof Msg.SecureScreen) {
            return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((Msg.SecureScreen) value).getV1()) + 4;
        }
        if (value instanceof Msg.PadRumble) {
            Msg.PadRumble padRumble = (Msg.PadRumble) value;
            // The three field sizes, for id, low and high, are added to the 4-byte tag.
            return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(padRumble.getId_w2LRezQ()) + 4 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(padRumble.getLow_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(padRumble.getHigh_Mh2AYeg());
        }
        if (value instanceof Msg.GameMode) {
            return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((Msg.GameMode) value).getV1()) + 4;
        }
        // This is reached only when value is a Msg subtype that none of the branches test. Adding
        // a variant needs a branch here, one in write and a case in read.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Writes the tag and then the fields into buf. buf must have room for the whole message, which
     * is why callers size it with allocationSize_I7RO_PI first. ByteBuffer.putInt throws
     * BufferOverflowException when fewer than 4 bytes remain.
     */
    @Override
    public void write(Msg value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Each branch ends with return, so exactly one tag is written per call.
        if (value instanceof Msg.Hello) {
            buf.putInt(1);
            FfiConverterTypeHello.INSTANCE.write(((Msg.Hello) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Welcome) {
            buf.putInt(2);
            FfiConverterTypeWelcome.INSTANCE.write(((Msg.Welcome) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Resize) {
            buf.putInt(3);
            FfiConverterTypeClientDisplay.INSTANCE.write(((Msg.Resize) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Settings) {
            buf.putInt(4);
            FfiConverterTypeStreamSettings.INSTANCE.write(((Msg.Settings) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Format) {
            buf.putInt(5);
            FfiConverterTypeStreamFormat.INSTANCE.write(((Msg.Format) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.HomeMonitor) {
            buf.putInt(6);
            FfiConverterTypeHomeMonitorMode.INSTANCE.write(((Msg.HomeMonitor) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Locked) {
            buf.putInt(7);
            FfiConverterBoolean.INSTANCE.write(((Msg.Locked) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.TakenOver) {
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(((Msg.TakenOver) value).getBy(), buf);
            return;
        }
        if (value instanceof Msg.TookOver) {
            buf.putInt(9);
            FfiConverterString.INSTANCE.write(((Msg.TookOver) value).getFrom(), buf);
            return;
        }
        if (value instanceof Msg.ClipboardOffer) {
            buf.putInt(10);
            FfiConverterTypeClipboardOffer.INSTANCE.write(((Msg.ClipboardOffer) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.ClipboardRequest) {
            buf.putInt(11);
            Msg.ClipboardRequest clipboardRequest = (Msg.ClipboardRequest) value;
            // The serial is written before the format, the same order read consumes them.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(clipboardRequest.getSerial_pVg5ArA(), buf);
            FfiConverterTypeClipFormat.INSTANCE.write(clipboardRequest.getFormat(), buf);
            return;
        }
        if (value instanceof Msg.ClipboardData) {
            buf.putInt(12);
            FfiConverterTypeClipboardData.INSTANCE.write(((Msg.ClipboardData) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Caret) {
            buf.putInt(13);
            FfiConverterTypeCaret.INSTANCE.write(((Msg.Caret) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.FocusChanged) {
            buf.putInt(14);
            Msg.FocusChanged focusChanged = (Msg.FocusChanged) value;
            FfiConverterBoolean.INSTANCE.write(focusChanged.getFocused(), buf);
            FfiConverterBoolean.INSTANCE.write(focusChanged.getPassword(), buf);
            return;
        }
        // No payload follows this tag, which mirrors read returning the shared instance.
        if (value instanceof Msg.ImeReset) {
            buf.putInt(15);
            return;
        }
        if (value instanceof Msg.PointerLock) {
            buf.putInt(16);
            FfiConverterTypePointerLock.INSTANCE.write(((Msg.PointerLock) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Stats) {
            buf.putInt(17);
            FfiConverterTypeStats.INSTANCE.write(((Msg.Stats) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.Disconnect) {
            buf.putInt(18);
            FfiConverterTypeDisconnectReason.INSTANCE.write(((Msg.Disconnect) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.KeyTable) {
            buf.putInt(19);
            FfiConverterSequenceTypeKeyRule.INSTANCE.write(((Msg.KeyTable) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.KeyframeRequest) {
            buf.putInt(20);
            return;
        }
        if (value instanceof Msg.Vsync) {
            buf.putInt(21);
            FfiConverterTypeVsyncReport.INSTANCE.write(((Msg.Vsync) value).getV1(), buf);
            return;
        }
        if (value instanceof Msg.SelectDisplay) {
            buf.putInt(22);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((Msg.SelectDisplay) value).getV1_pVg5ArA(), buf);
            return;
        }
        if (value instanceof Msg.SecureScreen) {
            buf.putInt(23);
            FfiConverterBoolean.INSTANCE.write(((Msg.SecureScreen) value).getV1(), buf);
            return;
        }
        // The test is negated, so this block handles GameMode as tag 25 and throws for any
        // unmatched type. Only a PadRumble falls out of the block and is written as tag 24 below.
        if (!(value instanceof Msg.PadRumble)) {
            if (value instanceof Msg.GameMode) {
                buf.putInt(25);
                FfiConverterBoolean.INSTANCE.write(((Msg.GameMode) value).getV1(), buf);
                return;
            }
            throw new NoWhenBranchMatchedException();
        }
        buf.putInt(24);
        Msg.PadRumble padRumble = (Msg.PadRumble) value;
        // The fields are written as id, then low, then high, the order read expects.
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(padRumble.getId_w2LRezQ(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(padRumble.getLow_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(padRumble.getHigh_Mh2AYeg(), buf);
    }

    /**
     * This and the next three methods hand this converter to the shared
     * FfiConverterRustBuffer.DefaultImpls helpers, which carry the actual logic.
     */
    @Override
    public Msg liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Msg value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Msg lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Msg value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
