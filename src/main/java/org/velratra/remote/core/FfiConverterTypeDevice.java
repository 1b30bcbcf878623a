/*
 * Converts Device to and from a byte layout of id and name as strings, pairedAt as a ULong and
 * lastConnected as an optional ULong, in that order. Each step uses the shared converter for its
 * field type, and read, allocationSize and write follow the same sequence.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDevice implements FfiConverterRustBuffer<Device> {
   public static final FfiConverterTypeDevice INSTANCE;

   private FfiConverterTypeDevice() {
   }

   @Override
   public Device read(ByteBuffer buf) {
      // Because id and name are both strings, their read order is the only thing that tells them
      // apart, so it must match the write order below.
      return new Device(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
   }

   @Override
   public long allocationSize_I7RO_PI(Device value) {
      long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
      size += FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getPairedAt_s_VKNKU());
      // lastConnected is sized through the optional converter rather than the plain ULong one,
      // matching how read and write handle that field.
      size += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getLastConnected_6VbMDqA());
      return size;
   }

   @Override
   public void write(Device value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getPairedAt_s_VKNKU(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getLastConnected_6VbMDqA(), buf);
   }

   @Override
   public Device liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Device value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public Device lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Device value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeDevice();
   }
}
