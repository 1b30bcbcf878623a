/*
 * Serializes CursorImage as six fields in a fixed order: width and height as UInt, hotX and hotY
 * as Int, scale as Float, then the pixel bytes as a byte array. read, allocationSize and write
 * walk the fields in that one order, each through its shared converter singleton, so the three
 * must change together. Lift and lower go through FfiConverterRustBuffer's defaults.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCursorImage implements FfiConverterRustBuffer<CursorImage> {
   public static final FfiConverterTypeCursorImage INSTANCE;

   private FfiConverterTypeCursorImage() {
   }

   @Override
   public CursorImage read(ByteBuffer buf) {
      // Argument evaluation is left to right, so width is read before height and hotX before hotY;
      // swapping two getters in write without changing this would silently exchange their values.
      return new CursorImage(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf),
         FfiConverterFloat.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
   }

   @Override
   public long allocationSize_I7RO_PI(CursorImage value) {
      long size = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidth_pVg5ArA());
      size += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHeight_pVg5ArA());
      size += FfiConverterInt.INSTANCE.allocationSizeInt(value.getHotX());
      size += FfiConverterInt.INSTANCE.allocationSizeInt(value.getHotY());
      size += FfiConverterFloat.INSTANCE.allocationSizeFloat(value.getScale());
      size += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPixels());
      // The sum covers all six fields that write emits; a field written but not counted here would
      // leave the computed size short.
      return size;
   }

   @Override
   public void write(CursorImage value, ByteBuffer buf) {
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidth_pVg5ArA(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHeight_pVg5ArA(), buf);
      FfiConverterInt.INSTANCE.write(value.getHotX(), buf);
      FfiConverterInt.INSTANCE.write(value.getHotY(), buf);
      FfiConverterFloat.INSTANCE.write(value.getScale(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getPixels(), buf);
   }

   @Override
   public CursorImage liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(CursorImage value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public CursorImage lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(CursorImage value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeCursorImage();
   }
}
