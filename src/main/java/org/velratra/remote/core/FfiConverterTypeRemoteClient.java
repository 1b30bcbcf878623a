/*
 * Passes RemoteClient objects across the boundary as a 64-bit handle instead of their contents.
 * The class implements the untyped FfiConverter, so the Object overrides cast their argument and
 * forward to the typed overloads below. Reading takes eight bytes and wraps them in a new
 * RemoteClient via lift. Writing takes its long from lower.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeRemoteClient implements FfiConverter {
   public static final FfiConverterTypeRemoteClient INSTANCE = new FfiConverterTypeRemoteClient();

   private FfiConverterTypeRemoteClient() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_I7RO_PI((RemoteClient)value);
   }

   @Override
   public Object lift(Object value) {
      // Any Number is accepted and narrowed with longValue. Any other type fails with
      // ClassCastException.
      return this.lift(((Number)value).longValue());
   }

   @Override
   public Object lower(Object value) {
      return this.lower((RemoteClient)value);
   }

   @Override
   public RemoteClient liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer((RemoteClient)value);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write((RemoteClient)value, buf);
   }

   public long allocationSize_I7RO_PI(RemoteClient value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // A fixed eight bytes, the size of the long that write puts.
      return 8L;
   }

   public RemoteClient lift(long value) {
      return new RemoteClient(UniffiWithHandle.INSTANCE, value);
   }

   @Override
   public RemoteClient read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");
      return this.lift(buf.getLong());
   }

   public Long lower(RemoteClient value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Every lowering, including the one inside write, goes through uniffiCloneHandle().
      return value.uniffiCloneHandle();
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(RemoteClient value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public void write(RemoteClient value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      // Goes through lower rather than a field, so direct lowering and buffer writes produce the
      // handle the same way.
      buf.putLong(this.lower(value).longValue());
   }
}
