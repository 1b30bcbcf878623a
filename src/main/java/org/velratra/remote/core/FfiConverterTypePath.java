/*
 * Maps each Path constant to a fixed four-byte integer and back, using the constant's position in
 * Path.values() shifted by one. The size is constant, so allocationSize looks at the value only
 * for its null check. Reordering or inserting Path constants changes the integer that existing
 * constants encode to.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypePath implements FfiConverterRustBuffer<Path> {
   public static final FfiConverterTypePath INSTANCE = new FfiConverterTypePath();

   private FfiConverterTypePath() {
   }

   @Override
   public Path lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Path value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   @Override
   public Path liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Path value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public long allocationSize_I7RO_PI(Path value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return 4L;
   }

   @Override
   public Path read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");

      // Enum variants are encoded 1-based on the wire.
      try {
         // A tag of 0 gives index -1, and a tag past the last constant gives an index beyond the
         // array. Both raise ArrayIndexOutOfBoundsException, which is caught below. A buffer with
         // fewer than four bytes left throws BufferUnderflowException, which is not caught here.
         return Path.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(Path value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      // For example, the first constant, ordinal 0, is written as 1.
      buf.putInt(value.ordinal() + 1);
   }
}
