/*
 * Encodes RemoteException subclasses as a four-byte tag from 1 to 9. The tag is followed by a
 * payload for the variants that carry one: a string for Busy, PairingClosed and Failed, and a
 * DisconnectReason for Refused. Variants without data take only the tag. The size computation,
 * write and read each spell out the same tag-to-variant mapping, so adding or renumbering a
 * variant means editing all three together. Unknown subclasses raise NoWhenBranchMatchedException
 * when written or sized, and unknown tags raise a RuntimeException when read.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeRemoteError implements FfiConverterRustBuffer<RemoteException> {
   public static final FfiConverterTypeRemoteError INSTANCE = new FfiConverterTypeRemoteError();

   private FfiConverterTypeRemoteError() {
   }

   @Override
   public RemoteException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RemoteException value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   @Override
   public RemoteException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RemoteException value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public long allocationSize_I7RO_PI(RemoteException value) {
      Intrinsics.checkNotNullParameter(value, "value");
      if (value instanceof RemoteException.Busy) {
         // Each branch returns the four-byte tag plus its payload size. For Busy, that is the size
         // of the by string as computed by FfiConverterString.
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RemoteException.Busy)value).getBy());
      } else if (value instanceof RemoteException.Offline) {
         return 4L;
      } else if (value instanceof RemoteException.NotPaired) {
         return 4L;
      } else if (value instanceof RemoteException.Refused) {
         // Refused hands its payload size to the DisconnectReason converter, which defines that
         // layout.
         return 4L + FfiConverterTypeDisconnectReason.INSTANCE.allocationSize_I7RO_PI(((RemoteException.Refused)value).getReason());
      } else if (value instanceof RemoteException.WrongCode) {
         return 4L;
      } else if (value instanceof RemoteException.PairingClosed) {
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RemoteException.PairingClosed)value).getReason());
      } else if (value instanceof RemoteException.Timeout) {
         return 4L;
      } else if (value instanceof RemoteException.ServerBusy) {
         return 4L;
      } else if (value instanceof RemoteException.Failed) {
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RemoteException.Failed)value).getDetail());
      } else {
         // Reached only by a RemoteException subclass not listed above, for which no size or
         // encoding exists.
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public RemoteException read(ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(buf, "buf");
      // The tag is read first and selects the variant, and with it the payload type, so a payload
      // is read only when the tag calls for one.
      return switch (buf.getInt()) {
         case 1 -> new RemoteException.Busy(FfiConverterString.INSTANCE.read(buf));
         case 2 -> new RemoteException.Offline();
         case 3 -> new RemoteException.NotPaired();
         case 4 -> new RemoteException.Refused(FfiConverterTypeDisconnectReason.INSTANCE.read(buf));
         case 5 -> new RemoteException.WrongCode();
         case 6 -> new RemoteException.PairingClosed(FfiConverterString.INSTANCE.read(buf));
         case 7 -> new RemoteException.Timeout();
         case 8 -> new RemoteException.ServerBusy();
         case 9 -> new RemoteException.Failed(FfiConverterString.INSTANCE.read(buf));
         // Tags of 0, negative values and anything above 9 land here. The message does not include
         // the tag, and the buffer position has already moved past it.
         default -> throw new RuntimeException("invalid error enum value, something is very wrong!!");
      };
   }

   @Override
   public void write(RemoteException value, ByteBuffer buf) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(buf, "buf");
      if (value instanceof RemoteException.Busy) {
         // These tags must match the case numbers in read. For example, Refused writes 4 followed
         // by the DisconnectReason bytes, and case 4 in read consumes exactly those bytes.
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((RemoteException.Busy)value).getBy(), buf);
      } else if (value instanceof RemoteException.Offline) {
         buf.putInt(2);
      } else if (value instanceof RemoteException.NotPaired) {
         buf.putInt(3);
      } else if (value instanceof RemoteException.Refused) {
         buf.putInt(4);
         FfiConverterTypeDisconnectReason.INSTANCE.write(((RemoteException.Refused)value).getReason(), buf);
      } else if (value instanceof RemoteException.WrongCode) {
         buf.putInt(5);
      } else if (value instanceof RemoteException.PairingClosed) {
         buf.putInt(6);
         FfiConverterString.INSTANCE.write(((RemoteException.PairingClosed)value).getReason(), buf);
      } else if (value instanceof RemoteException.Timeout) {
         buf.putInt(7);
      } else if (value instanceof RemoteException.ServerBusy) {
         buf.putInt(8);
      } else if (value instanceof RemoteException.Failed) {
         buf.putInt(9);
         FfiConverterString.INSTANCE.write(((RemoteException.Failed)value).getDetail(), buf);
      } else {
         // Writing an unlisted subclass fails before any bytes reach the buffer, because the tag
         // is the first thing each branch writes.
         throw new NoWhenBranchMatchedException();
      }
   }
}
