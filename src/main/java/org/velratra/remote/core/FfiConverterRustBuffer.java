/*
 * Gives converters whose values cross as a RustBuffer their lift and lower by routing both through
 * FfiConverter's buffer helpers, so an implementation supplies only read, write and a size.
 * Lowering allocates a buffer sized by allocationSize_I7RO_PI, writes the value and records the
 * written length; lifting reads the value, rejects leftover bytes and frees the buffer.
 */
package org.velratra.remote.core;

/**
 * A converter whose values cross the boundary inside a RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    default KotlinType lift(RustBuffer.ByValue value) {
        // The buffer passed in is consumed here and freed even when read throws, so callers must
        // not use or free it afterwards.
        return DefaultImpls.lift(this, value);
    }

    @Override
    default RustBuffer.ByValue lower(KotlinType value) {
        return DefaultImpls.lower(this, value);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K> K lift(FfiConverterRustBuffer converter, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
        }

        public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> converter, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }

        public static <K> K liftFromRustBuffer(FfiConverterRustBuffer converter, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
        }

        public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> converter, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }
    }
}
