/*
 * Encodes each CodecChoice constant as a 4-byte int equal to its ordinal plus one and decodes it
 * the same way in reverse, so the size is four bytes for every constant.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCodecChoice implements FfiConverterRustBuffer<CodecChoice> {
   public static final FfiConverterTypeCodecChoice INSTANCE;

   private FfiConverterTypeCodecChoice() {
   }

   @Override
   public CodecChoice read(ByteBuffer buf) {
      try {
         // Enum values are encoded 1-based on the wire.
         return CodecChoice.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Only an out-of-range index is caught here; a buffer with fewer than four bytes left
         // makes getInt throw BufferUnderflowException, which passes through unwrapped.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(CodecChoice value) {
      return 4L;
   }

   @Override
   public void write(CodecChoice value, ByteBuffer buf) {
      // With constants in declaration order, the first is written as 1 and the third as 3; read
      // relies on that same order.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public CodecChoice liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(CodecChoice value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public CodecChoice lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(CodecChoice value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeCodecChoice();
   }
}
