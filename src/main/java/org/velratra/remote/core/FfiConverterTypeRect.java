/*
 * Serializes a Rect as four consecutive integers, x, y, w and h, each handled by FfiConverterInt.
 * It rebuilds the Rect by reading four integers back. Sizing, writing and reading all depend on
 * this same field order. The generic RustBuffer entry points come from the interface defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeRect implements FfiConverterRustBuffer<Rect> {
   public static final FfiConverterTypeRect INSTANCE = new FfiConverterTypeRect();

   private FfiConverterTypeRect() {
   }

   @Override
   public Rect lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Rect value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   @Override
   public Rect liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Rect value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public long allocationSize_I7RO_PI(Rect value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // This is the sum of the four per-field sizes, one for each write call in write.
      return FfiConverterInt.INSTANCE.allocationSizeInt(value.getX())
              + FfiConverterInt.INSTANCE.allocationSizeInt(value.getY())
              + FfiConverterInt.INSTANCE.allocationSizeInt(value.getW())
              + FfiConverterInt.INSTANCE.allocationSizeInt(value.getH());
   }

   @Override
   public Rect read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");
      // Arguments are evaluated left to right, so the first integer read becomes the first
      // constructor argument. This has to line up with write emitting x first and h last.
      // Otherwise the fields would swap silently, with no error raised.
      return new Rect(FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
   }

   @Override
   public void write(Rect value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      // No range checks are made, so negative widths or heights are written as they are.
      FfiConverterInt.INSTANCE.write(value.getX(), buf);
      FfiConverterInt.INSTANCE.write(value.getY(), buf);
      FfiConverterInt.INSTANCE.write(value.getW(), buf);
      FfiConverterInt.INSTANCE.write(value.getH(), buf);
   }
}
