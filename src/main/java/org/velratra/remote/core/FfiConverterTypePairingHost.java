/*
 * Converts PairingHost records to and from a byte buffer by chaining other converters field by
 * field: three strings followed by an unsigned long handle. The size computation, write and read
 * all walk the same four fields in the same order, so the three methods must change together. The
 * RustBuffer-level lift and lower entry points come from the FfiConverterRustBuffer defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypePairingHost implements FfiConverterRustBuffer<PairingHost> {
   public static final FfiConverterTypePairingHost INSTANCE = new FfiConverterTypePairingHost();

   private FfiConverterTypePairingHost() {
   }

   @Override
   public PairingHost lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(PairingHost value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   @Override
   public PairingHost liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PairingHost value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public long allocationSize_I7RO_PI(PairingHost value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The sum must equal the number of bytes write emits for the same value, since both cover
      // the same four fields.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHost())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFoundVia())
              + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getHandle_s_VKNKU());
   }

   @Override
   public PairingHost read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");
      // Arguments are evaluated left to right, so the four reads consume the buffer in the order
      // write produced it. Reordering either side shifts every later field.
      return new PairingHost(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
   }

   @Override
   public void write(PairingHost value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      // This order fixes the layout: host, name, foundVia, then the handle.
      FfiConverterString.INSTANCE.write(value.getHost(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterString.INSTANCE.write(value.getFoundVia(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getHandle_s_VKNKU(), buf);
   }
}
