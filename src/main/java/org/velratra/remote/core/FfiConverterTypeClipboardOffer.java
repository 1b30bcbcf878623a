/*
 * Converts ClipboardOffer values to and from a flat byte layout of three fields in fixed order:
 * the serial as a UInt, the items as a ClipItem sequence, then the concealed flag as a Boolean.
 * Each field goes through the matching shared converter singleton, and the RustBuffer lift and
 * lower entry points hand off to FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClipboardOffer implements FfiConverterRustBuffer<ClipboardOffer> {
   public static final FfiConverterTypeClipboardOffer INSTANCE;

   private FfiConverterTypeClipboardOffer() {
   }

   @Override
   public ClipboardOffer read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so the three reads consume the buffer
      // in the same order that write puts the fields in.
      return new ClipboardOffer(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterSequenceTypeClipItem.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
   }

   @Override
   public long allocationSize_I7RO_PI(ClipboardOffer value) {
      // The total must cover every field that write emits, field by field, so any field added to
      // write also needs its size added here.
      long size = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSerial_pVg5ArA());
      size += FfiConverterSequenceTypeClipItem.INSTANCE.allocationSize_I7RO_PI(value.getItems());
      size += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getConcealed());
      return size;
   }

   @Override
   public void write(ClipboardOffer value, ByteBuffer buf) {
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSerial_pVg5ArA(), buf);
      FfiConverterSequenceTypeClipItem.INSTANCE.write(value.getItems(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getConcealed(), buf);
   }

   @Override
   public ClipboardOffer liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ClipboardOffer value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public ClipboardOffer lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(ClipboardOffer value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeClipboardOffer();
   }
}
