/*
 * Converts KeyCondition to and from a tagged layout: 1 for Any, 2 for Terminal, and 3 for Class
 * followed by its string. Any and Terminal have no fields, so write emits only their tag and read
 * returns their shared singletons. Class is rebuilt around a freshly read string. Size, write and
 * read must keep these tag numbers and this field order in step.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeKeyCondition implements FfiConverterRustBuffer<KeyCondition> {
    public static final FfiConverterTypeKeyCondition INSTANCE = new FfiConverterTypeKeyCondition();

    @Override
    public KeyCondition liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeyCondition value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    // A 4-byte tag, plus the class name for the Class variant.
    @Override
    public long allocationSize_I7RO_PI(KeyCondition value) {
        long size;
        Intrinsics.checkNotNullParameter(value, "value");
        // Any and Terminal share one branch because both are the bare tag, giving a size of 4.
        if ((value instanceof KeyCondition.Any) || (value instanceof KeyCondition.Terminal)) {
            size = 4;
        } else {
            // A subtype with no branch throws here rather than getting a guessed size.
            if (!(value instanceof KeyCondition.Class)) {
                throw new NoWhenBranchMatchedException();
            }
            // Only Class varies in size, by whatever FfiConverterString reports for its string.
            size = 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((KeyCondition.Class) value).getV1());
        }
        return size;
    }

    @Override
    public void write(KeyCondition value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        if (value instanceof KeyCondition.Any) {
            buf.putInt(1);
            return;
        }
        if (value instanceof KeyCondition.Terminal) {
            // Terminal ends after its tag, like Any.
            buf.putInt(2);
        } else {
            if (!(value instanceof KeyCondition.Class)) {
                throw new NoWhenBranchMatchedException();
            }
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((KeyCondition.Class) value).getV1(), buf);
        }
    }

    @Override
    public KeyCondition read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Consumes the tag, then at most one string. An unknown tag throws after the tag bytes are
        // already consumed.
        switch (buf.getInt()) {
            case 1:
                // Returns the singleton, so every decoded Any is the same object.
                return KeyCondition.Any.INSTANCE;
            case 2:
                return KeyCondition.Terminal.INSTANCE;
            case 3:
                return new KeyCondition.Class(FfiConverterString.INSTANCE.read(buf));
            default:
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public KeyCondition lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(KeyCondition value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    private FfiConverterTypeKeyCondition() {
    }
}
