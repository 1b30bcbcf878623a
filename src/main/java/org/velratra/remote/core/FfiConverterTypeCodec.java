/*
 * Maps the Codec enum to a single 4-byte int and back, writing the ordinal plus one and
 * subtracting one on read. The RustBuffer entry points delegate to FfiConverterRustBuffer's
 * defaults with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCodec implements FfiConverterRustBuffer<Codec> {
   public static final FfiConverterTypeCodec INSTANCE;

   private FfiConverterTypeCodec() {
   }

   @Override
   public Codec read(ByteBuffer buf) {
      try {
         // Enum values are encoded 1-based on the wire.
         return Codec.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A tag of 0 or one above the constant count gives an out-of-range index (for example 0
         // becomes index -1), which is rethrown here with the original cause attached.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(Codec value) {
      return 4L;
   }

   @Override
   public void write(Codec value, ByteBuffer buf) {
      // The number follows declaration order, so reordering or inserting Codec constants changes
      // the values on the wire.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public Codec liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Codec value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public Codec lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Codec value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeCodec();
   }
}
