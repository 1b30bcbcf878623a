/*
 * Encodes PointerLock constants as one four-byte integer equal to the ordinal plus one. It decodes
 * by indexing PointerLock.values() with that integer minus one. Because the mapping is positional,
 * the declaration order of PointerLock is part of the encoding. The RustBuffer lift and lower
 * methods defer to the interface defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypePointerLock implements FfiConverterRustBuffer<PointerLock> {
   public static final FfiConverterTypePointerLock INSTANCE = new FfiConverterTypePointerLock();

   private FfiConverterTypePointerLock() {
   }

   @Override
   public PointerLock lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(PointerLock value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   @Override
   public PointerLock liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PointerLock value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public long allocationSize_I7RO_PI(PointerLock value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Every constant takes exactly the four bytes that putInt writes.
      return 4L;
   }

   @Override
   public PointerLock read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");

      // Enum variants are encoded 1-based on the wire.
      try {
         // If PointerLock had two constants, tags 1 and 2 would map to indexes 0 and 1. Tag 0 or 3
         // would fall outside the array and be reported as an invalid enum value, with the
         // original exception kept as the cause.
         return PointerLock.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(PointerLock value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      buf.putInt(value.ordinal() + 1);
   }
}
