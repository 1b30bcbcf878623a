package org.velratra.remote.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves one Kotlin type across the native boundary: lift/lower for the value passed directly,
 * read/write/allocationSize for the value inside a RustBuffer (big-endian).
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    /**
     * The converters implement the size under one of two names, allocationSize_I7RO_PI or
     * allocationSize, and callers use both; each name's default calls the other.
     */
    default long allocationSize_I7RO_PI(KotlinType value) {
        return allocationSize(value);
    }

    default long allocationSize(KotlinType value) {
        return allocationSize_I7RO_PI(value);
    }

    void write(KotlinType value, ByteBuffer buf);

    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
        return DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app_release(converter.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
                converter.write(value, bbuf);
                rbuf.writeField("len", (long) bbuf.position());
                return rbuf;
            } catch (Throwable e) {
                RustBuffer.Companion.free$app_release(rbuf);
                throw e;
            }
        }

        // Takes ownership of rbuf: it is freed whether or not the value could be read. The result
        // takes the caller's type, so the converters declared on the raw type need no cast.
        @SuppressWarnings("unchecked")
        public static <K> K liftFromRustBuffer(FfiConverter converter, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                K item = (K) converter.read(byteBuf);
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                RustBuffer.Companion.free$app_release(rbuf);
            }
        }
    }
}
