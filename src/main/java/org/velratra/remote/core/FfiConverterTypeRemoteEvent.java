/*
 * Converts RemoteEvent values to and from a byte layout: a 4-byte int tag from 1 to 13 names the
 * variant, and that variant's fields follow in a fixed order, each encoded by its own converter's
 * INSTANCE. read switches on the tag. write tests the runtime subclass with instanceof and emits
 * the same tag and field order. allocationSize adds 4 to the sizes those field converters report.
 * All three must therefore change together whenever a variant or field is added, removed or
 * reordered. The class keeps no fields besides INSTANCE, so its methods depend only on their
 * arguments and the shared converter instances.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRemoteEvent implements FfiConverterRustBuffer<RemoteEvent> {
    /**
     * Shared instance of this converter. The private constructor leaves INSTANCE as the way
     * callers obtain it.
     */
    public static final FfiConverterTypeRemoteEvent INSTANCE = new FfiConverterTypeRemoteEvent();

    private FfiConverterTypeRemoteEvent() {
    }


    /**
     * Consumes the tag and then the bytes of the chosen variant's fields, leaving buf positioned
     * just after the event. Java evaluates constructor arguments left to right, so the nested
     * reads run in the order the fields were written. Reordering those arguments would misread the
     * stream.
     */
    @Override
    public RemoteEvent read(ByteBuffer buf) {
        RemoteEvent remoteEvent;
        // The leading int selects the variant, numbered from 1.
        switch (buf.getInt()) {
            case 1:
                remoteEvent = new RemoteEvent.Rendezvous(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
                break;
            case 2:
                remoteEvent = new RemoteEvent.Connected(FfiConverterOptionalTypeRoute.INSTANCE.read(buf));
                break;
            case 3:
                remoteEvent = new RemoteEvent.Control(FfiConverterTypeMsg.INSTANCE.read(buf));
                break;
            case 4:
                remoteEvent = new RemoteEvent.VideoFrame(FfiConverterTypeVideoFrame.INSTANCE.read(buf));
                break;
            case 5:
                remoteEvent = new RemoteEvent.VideoFrameLost(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
                break;
            case 6:
                // Tag 6 reads the hash before the image, matching the order in write. Swapping
                // them would shift every following byte.
                remoteEvent = new RemoteEvent.CursorShape(FfiConverterULong.INSTANCE.readULong(buf), FfiConverterTypeCursorImage.INSTANCE.read(buf), null);
                break;
            case 7:
                // Tag 7 reads four fields in sequence: x, y, visible, then shape. Each nested read
                // advances buf, so the shape value starts right after the boolean's bytes.
                remoteEvent = new RemoteEvent.CursorPosition(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterULong.INSTANCE.readULong(buf), null);
                break;
            case 8:
                remoteEvent = new RemoteEvent.RouteChanged(FfiConverterTypeRoute.INSTANCE.read(buf));
                break;
            case 9:
                remoteEvent = new RemoteEvent.Stats(FfiConverterTypeLinkStats.INSTANCE.read(buf));
                break;
            case 10:
                remoteEvent = new RemoteEvent.Reconnecting(FfiConverterULong.INSTANCE.readULong(buf), null);
                break;
            case 11:
                remoteEvent = new RemoteEvent.Disconnected(FfiConverterTypeDisconnectReason.INSTANCE.read(buf));
                break;
            case 12:
                // Tag 12 reads host and online, then lastSeen and asleepSince. Both of the last
                // two use the same optional converter, so only their position tells them apart.
                remoteEvent = new RemoteEvent.Presence(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
                break;
            case 13:
                remoteEvent = new RemoteEvent.Revoked(FfiConverterString.INSTANCE.read(buf));
                break;
            default:
                // A tag outside 1 to 13, such as 0 or 14, lands here after its 4 bytes have
                // already been consumed. buf is left just past the tag.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        return remoteEvent;
    }


    /**
     * Writes the tag first, then the variant's fields in the order read expects. buf needs at
     * least allocationSize(value) bytes remaining, because ByteBuffer put methods throw
     * BufferOverflowException when space runs out, possibly after part of the event was written.
     */
    @Override
    public void write(RemoteEvent value, ByteBuffer buf) {
        // Variants are tested one after another. Each tag number here must equal the matching case
        // label in read; for example, Connected writes 2, and read turns 2 back into Connected.
        if (value instanceof RemoteEvent.Rendezvous) {
            buf.putInt(1);
            FfiConverterBoolean.INSTANCE.write(((RemoteEvent.Rendezvous) value).getOnline(), buf);
            FfiConverterOptionalString.INSTANCE.write(((RemoteEvent.Rendezvous) value).getError(), buf);
        } else if (value instanceof RemoteEvent.Connected) {
            buf.putInt(2);
            FfiConverterOptionalTypeRoute.INSTANCE.write(((RemoteEvent.Connected) value).getRoute(), buf);
        } else if (value instanceof RemoteEvent.Control) {
            buf.putInt(3);
            FfiConverterTypeMsg.INSTANCE.write(((RemoteEvent.Control) value).getMsg(), buf);
        } else if (value instanceof RemoteEvent.VideoFrame) {
            buf.putInt(4);
            FfiConverterTypeVideoFrame.INSTANCE.write(((RemoteEvent.VideoFrame) value).getFrame(), buf);
        } else if (value instanceof RemoteEvent.VideoFrameLost) {
            buf.putInt(5);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((RemoteEvent.VideoFrameLost) value).getFrameId(), buf);
        } else if (value instanceof RemoteEvent.CursorShape) {
            buf.putInt(6);
            FfiConverterULong.INSTANCE.write(((RemoteEvent.CursorShape) value).getHash(), buf);
            FfiConverterTypeCursorImage.INSTANCE.write(((RemoteEvent.CursorShape) value).getImage(), buf);
        } else if (value instanceof RemoteEvent.CursorPosition) {
            buf.putInt(7);
            FfiConverterFloat.INSTANCE.write(((RemoteEvent.CursorPosition) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((RemoteEvent.CursorPosition) value).getY(), buf);
            FfiConverterBoolean.INSTANCE.write(((RemoteEvent.CursorPosition) value).getVisible(), buf);
            FfiConverterULong.INSTANCE.write(((RemoteEvent.CursorPosition) value).getShape(), buf);
        } else if (value instanceof RemoteEvent.RouteChanged) {
            buf.putInt(8);
            FfiConverterTypeRoute.INSTANCE.write(((RemoteEvent.RouteChanged) value).getRoute(), buf);
        } else if (value instanceof RemoteEvent.Stats) {
            buf.putInt(9);
            FfiConverterTypeLinkStats.INSTANCE.write(((RemoteEvent.Stats) value).getStats(), buf);
        } else if (value instanceof RemoteEvent.Reconnecting) {
            buf.putInt(10);
            FfiConverterULong.INSTANCE.write(((RemoteEvent.Reconnecting) value).getSinceMs(), buf);
        } else if (value instanceof RemoteEvent.Disconnected) {
            buf.putInt(11);
            FfiConverterTypeDisconnectReason.INSTANCE.write(((RemoteEvent.Disconnected) value).getReason(), buf);
        } else if (value instanceof RemoteEvent.Presence) {
            buf.putInt(12);
            FfiConverterString.INSTANCE.write(((RemoteEvent.Presence) value).getHost(), buf);
            FfiConverterBoolean.INSTANCE.write(((RemoteEvent.Presence) value).getOnline(), buf);
            FfiConverterOptionalULong.INSTANCE.write(((RemoteEvent.Presence) value).getLastSeen(), buf);
            FfiConverterOptionalULong.INSTANCE.write(((RemoteEvent.Presence) value).getAsleepSince(), buf);
        } else if (value instanceof RemoteEvent.Revoked) {
            buf.putInt(13);
            FfiConverterString.INSTANCE.write(((RemoteEvent.Revoked) value).getHost(), buf);
        } else {
            // Reached for a null value, since instanceof is false for null, or for a RemoteEvent
            // subtype not listed above. Nothing has been written to buf at this point.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the byte count that write will produce for the same value: 4 for the int tag plus
     * each field converter's reported size. For example, a Revoked event needs 4 plus whatever
     * FfiConverterString reports for its host.
     */
    @Override
    public long allocationSize(RemoteEvent value) {
        if (value instanceof RemoteEvent.Rendezvous) {
                return 4L
                        + FfiConverterBoolean.INSTANCE.allocationSize(((RemoteEvent.Rendezvous) value).getOnline())
                        + FfiConverterOptionalString.INSTANCE.allocationSize(((RemoteEvent.Rendezvous) value).getError());
        } else if (value instanceof RemoteEvent.Connected) {
                return 4L
                        + FfiConverterOptionalTypeRoute.INSTANCE.allocationSize(((RemoteEvent.Connected) value).getRoute());
        } else if (value instanceof RemoteEvent.Control) {
                return 4L
                        + FfiConverterTypeMsg.INSTANCE.allocationSize(((RemoteEvent.Control) value).getMsg());
        } else if (value instanceof RemoteEvent.VideoFrame) {
                return 4L
                        + FfiConverterTypeVideoFrame.INSTANCE.allocationSize(((RemoteEvent.VideoFrame) value).getFrame());
        } else if (value instanceof RemoteEvent.VideoFrameLost) {
                return 4L
                        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((RemoteEvent.VideoFrameLost) value).getFrameId());
        } else if (value instanceof RemoteEvent.CursorShape) {
                return 4L
                        + FfiConverterULong.INSTANCE.allocationSize(((RemoteEvent.CursorShape) value).getHash())
                        + FfiConverterTypeCursorImage.INSTANCE.allocationSize(((RemoteEvent.CursorShape) value).getImage());
        } else if (value instanceof RemoteEvent.CursorPosition) {
                // CursorPosition sums all four of its fields, mirroring the four writes in write.
                // A field added to one method but not the other would make this size wrong.
                return 4L
                        + FfiConverterFloat.INSTANCE.allocationSize(((RemoteEvent.CursorPosition) value).getX())
                        + FfiConverterFloat.INSTANCE.allocationSize(((RemoteEvent.CursorPosition) value).getY())
                        + FfiConverterBoolean.INSTANCE.allocationSize(((RemoteEvent.CursorPosition) value).getVisible())
                        + FfiConverterULong.INSTANCE.allocationSize(((RemoteEvent.CursorPosition) value).getShape());
        } else if (value instanceof RemoteEvent.RouteChanged) {
                return 4L
                        + FfiConverterTypeRoute.INSTANCE.allocationSize(((RemoteEvent.RouteChanged) value).getRoute());
        } else if (value instanceof RemoteEvent.Stats) {
                return 4L
                        + FfiConverterTypeLinkStats.INSTANCE.allocationSize(((RemoteEvent.Stats) value).getStats());
        } else if (value instanceof RemoteEvent.Reconnecting) {
                return 4L
                        + FfiConverterULong.INSTANCE.allocationSize(((RemoteEvent.Reconnecting) value).getSinceMs());
        } else if (value instanceof RemoteEvent.Disconnected) {
                return 4L
                        + FfiConverterTypeDisconnectReason.INSTANCE.allocationSize(((RemoteEvent.Disconnected) value).getReason());
        } else if (value instanceof RemoteEvent.Presence) {
                return 4L
                        + FfiConverterString.INSTANCE.allocationSize(((RemoteEvent.Presence) value).getHost())
                        + FfiConverterBoolean.INSTANCE.allocationSize(((RemoteEvent.Presence) value).getOnline())
                        + FfiConverterOptionalULong.INSTANCE.allocationSize(((RemoteEvent.Presence) value).getLastSeen())
                        + FfiConverterOptionalULong.INSTANCE.allocationSize(((RemoteEvent.Presence) value).getAsleepSince());
        } else if (value instanceof RemoteEvent.Revoked) {
                return 4L
                        + FfiConverterString.INSTANCE.allocationSize(((RemoteEvent.Revoked) value).getHost());
        } else {
            // As in write, a null value or an unlisted subtype fails here instead of returning a
            // size.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The four lift and lower methods hold no logic of their own. Each forwards to the matching
     * default on FfiConverterRustBuffer, passing this converter.
     */
    @Override
    public RemoteEvent liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RemoteEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RemoteEvent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RemoteEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
