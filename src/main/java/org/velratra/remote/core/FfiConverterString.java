/*
 * Converts Java strings to and from UTF-8 in two layouts: lower and lift use a standalone
 * RustBuffer holding only the encoded bytes, with the length in its len field, while write and
 * read place a 4-byte byte count followed by the bytes inside a larger buffer. Both encoding paths
 * run through toUtf8.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            byte[] bytes = new byte[(int) value.len];
            ByteBuffer bytesView = value.asByteBuffer();
            Intrinsics.checkNotNull(bytesView);
            bytesView.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$app_release(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ByteBuffer encoded = toUtf8(value);
        // Sized to the exact encoded length with no count prefix, since lift takes the length from
        // len.
        RustBuffer.ByValue buffer = RustBuffer.Companion.alloc_VKZWuLQ$app_release(encoded.limit());
        ByteBuffer target = buffer.asByteBuffer();
        Intrinsics.checkNotNull(target);
        target.put(encoded);
        return buffer;
    }

    @Override
    public String read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // length() counts UTF-16 units, so an emoji counts as two and reserves 6 bytes for its 4
        // UTF-8 bytes; "hi" reserves 2 * 3 + 4 = 10.
        Intrinsics.checkNotNullParameter(value, "value");
        // worst case of 3 UTF-8 bytes per char, plus the length prefix
        return value.length() * 3L + 4L;
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
            // With REPORT, an unpaired surrogate makes encode throw CharacterCodingException
            // instead of emitting replacement bytes.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            Intrinsics.checkNotNullExpressionValue(encoded, "run(...)");
            return encoded;
        } catch (Throwable e) {
            // That exception is checked, so sneakyThrow rethrows it unchanged without toUtf8
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        ByteBuffer encoded = toUtf8(value);
        // The encoded buffer starts at position zero, so limit is its byte count; "é" writes 2 and
        // then its two bytes.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
