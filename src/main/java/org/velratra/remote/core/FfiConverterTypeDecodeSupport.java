/*
 * Serializes DecodeSupport as four Boolean flags, hevc, h264, hevc444 and av1 in that order,
 * followed by maxWidth and maxHeight as UInt values. read rebuilds the object from the same
 * sequence, allocationSize adds up each field's size, and write emits them, so all three rely on
 * one field order. The RustBuffer lift and lower methods hand off to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDecodeSupport implements FfiConverterRustBuffer<DecodeSupport> {
   public static final FfiConverterTypeDecodeSupport INSTANCE;

   private FfiConverterTypeDecodeSupport() {
   }

   @Override
   public DecodeSupport read(ByteBuffer buf) {
      // The four boolean reads look alike, so their order alone decides which flag is which;
      // reading hevc444 before h264 would swap the two without any error.
      return new DecodeSupport(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
   }

   @Override
   public long allocationSize_I7RO_PI(DecodeSupport value) {
      long size = FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getHevc());
      size += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getH264());
      size += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getHevc444());
      size += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getAv1());
      size += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getMaxWidth_pVg5ArA());
      size += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getMaxHeight_pVg5ArA());
      return size;
   }

   @Override
   public void write(DecodeSupport value, ByteBuffer buf) {
      FfiConverterBoolean.INSTANCE.write(value.getHevc(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getH264(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getHevc444(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getAv1(), buf);
      // The dimensions follow all four flags, so a reader must consume the flags first to reach
      // maxWidth.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getMaxWidth_pVg5ArA(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getMaxHeight_pVg5ArA(), buf);
   }

   @Override
   public DecodeSupport liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(DecodeSupport value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public DecodeSupport lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(DecodeSupport value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeDecodeSupport();
   }
}
