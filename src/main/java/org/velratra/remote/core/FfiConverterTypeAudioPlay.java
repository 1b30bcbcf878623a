/*
 * Encodes the AudioPlay variants as a 4-byte tag followed by that variant's payload: Packet is tag
 * 1 and Fec tag 2, each followed by an opus byte array through FfiConverterByteArray, and Conceal
 * is tag 3 with nothing after it. allocationSize_I7RO_PI, write and read must agree on these tags;
 * the order of the checks in the first two differs from the tag numbering, so the tag numbers, not
 * the branch order, fix the format.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeAudioPlay implements FfiConverterRustBuffer<AudioPlay> {
    public static final FfiConverterTypeAudioPlay INSTANCE = new FfiConverterTypeAudioPlay();

    private FfiConverterTypeAudioPlay() {
    }

    @Override
    public AudioPlay lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public AudioPlay liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(AudioPlay value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // 4 bytes for the variant tag, plus the payload if any
        if (value instanceof AudioPlay.Packet) {
            return 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((AudioPlay.Packet) value).getOpus());
        }
        if (value instanceof AudioPlay.Conceal) {
            return 4L;
        }
        if (value instanceof AudioPlay.Fec) {
            return 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((AudioPlay.Fec) value).getOpus());
        }
        // Reached only for an AudioPlay subtype none of the checks match, so a new variant needs a
        // branch here, in write and in read.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioPlay audioPlay) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, audioPlay);
    }

    @Override
    public RustBuffer.ByValue lower(AudioPlay audioPlay) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, audioPlay);
    }

    @Override
    public AudioPlay read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        switch (buf.getInt()) {
            case 1:
                return new AudioPlay.Packet(FfiConverterByteArray.INSTANCE.read(buf));
            case 2:
                return new AudioPlay.Fec(FfiConverterByteArray.INSTANCE.read(buf));
            case 3:
                // Conceal has no payload, so nothing more is consumed and the shared singleton is
                // returned.
                return AudioPlay.Conceal.INSTANCE;
            default:
                // Any tag outside 1 to 3, including 0, stops decoding with a RuntimeException.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(AudioPlay value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        if (value instanceof AudioPlay.Packet) {
            buf.putInt(1);
            FfiConverterByteArray.INSTANCE.write(((AudioPlay.Packet) value).getOpus(), buf);
        } else {
            if (value instanceof AudioPlay.Conceal) {
                buf.putInt(3);
                // Returns right after the tag because Conceal writes nothing else.
                return;
            }
            if (value instanceof AudioPlay.Fec) {
                buf.putInt(2);
                FfiConverterByteArray.INSTANCE.write(((AudioPlay.Fec) value).getOpus(), buf);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
