/*
 * Converts the DisconnectReason variants to a tagged byte form: a 4-byte int tag from 1 to 12,
 * followed by a payload only for variants that carry data. TakenOver and Error carry one string,
 * VersionMismatch two UShort values and PermissionMissing two booleans; the other eight are
 * tag-only singletons. read dispatches on the tag, write picks the tag by subtype, and
 * allocationSize adds payload sizes to the tag's four bytes. Tag numbers and payload order must
 * agree across all three methods, and the RustBuffer entry points delegate to the interface
 * defaults.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDisconnectReason implements FfiConverterRustBuffer<DisconnectReason> {
   public static final FfiConverterTypeDisconnectReason INSTANCE;

   private FfiConverterTypeDisconnectReason() {
   }

   @Override
   public DisconnectReason read(ByteBuffer buf) {
      // The tag is consumed first; for payload variants the remaining fields are read right after
      // it, in the order write emitted them.
      switch (buf.getInt()) {
         case 1:
            return DisconnectReason.User.INSTANCE;
         case 2:
            return new DisconnectReason.TakenOver(FfiConverterString.INSTANCE.read(buf));
         case 3:
            return DisconnectReason.HostShutdown.INSTANCE;
         case 4:
            return DisconnectReason.HostSleeping.INSTANCE;
         case 5:
            return DisconnectReason.Revoked.INSTANCE;
         case 6:
            // Host is read before client, matching write; tag 6 followed by two UShort values
            // yields VersionMismatch(host, client).
            return new DisconnectReason.VersionMismatch(FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
               FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
         case 7:
            return DisconnectReason.HoldExpired.INSTANCE;
         case 8:
            return new DisconnectReason.Error(FfiConverterString.INSTANCE.read(buf));
         case 9:
            return DisconnectReason.EndedAtComputer.INSTANCE;
         case 10:
            // screenRecording comes before accessibility on the wire.
            return new DisconnectReason.PermissionMissing(FfiConverterBoolean.INSTANCE.read(buf),
               FfiConverterBoolean.INSTANCE.read(buf));
         case 11:
            return DisconnectReason.ControlOff.INSTANCE;
         case 12:
            return DisconnectReason.HostLocked.INSTANCE;
         default:
            // Any tag outside 1..12, such as 0 or 13, lands here; unlike the enum converters there
            // is no caught exception, so no cause is attached.
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
   }

   @Override
   public long allocationSize_I7RO_PI(DisconnectReason value) {
      // Every variant starts with a 4-byte tag.
      long total = 4L;
      if (value instanceof DisconnectReason.User) {
         return total;
      } else {
         // The nested checks sort out tag-only variants: HostShutdown, HostSleeping and Revoked
         // fall to the outer else, HoldExpired to the middle else, and ControlOff or HostLocked to
         // the inner else, all returning just the 4-byte tag.
         if (value instanceof DisconnectReason.TakenOver) {
            total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DisconnectReason.TakenOver) value).getBy());
            return total;
         } else if (!(value instanceof DisconnectReason.HostShutdown) &&
            !(value instanceof DisconnectReason.HostSleeping) && !(value instanceof DisconnectReason.Revoked)) {
            if (value instanceof DisconnectReason.VersionMismatch) {
               // For VersionMismatch the total is 4 plus the UShort converter's size for host and
               // again for client.
               total += FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DisconnectReason.VersionMismatch) value).getHost_Mh2AYeg());
               total += FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DisconnectReason.VersionMismatch) value).getClient_Mh2AYeg());
               return total;
            } else if (!(value instanceof DisconnectReason.HoldExpired)) {
               if (value instanceof DisconnectReason.Error) {
                  total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DisconnectReason.Error) value).getV1());
                  return total;
               } else if (value instanceof DisconnectReason.EndedAtComputer) {
                  return total;
               } else if (value instanceof DisconnectReason.PermissionMissing) {
                  // PermissionMissing totals 4 plus the Boolean converter's size twice, once per
                  // flag.
                  total += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((DisconnectReason.PermissionMissing) value).getScreenRecording());
                  total += FfiConverterBoolean.INSTANCE.allocationSizeBoolean(((DisconnectReason.PermissionMissing) value).getAccessibility());
                  return total;
               } else if (!(value instanceof DisconnectReason.ControlOff) &&
                  !(value instanceof DisconnectReason.HostLocked)) {
                  // A subtype matching none of the twelve checks throws
                  // NoWhenBranchMatchedException instead of returning a size.
                  throw new NoWhenBranchMatchedException();
               } else {
                  return total;
               }
            } else {
               return total;
            }
         } else {
            return total;
         }
      }
   }

   @Override
   public void write(DisconnectReason value, ByteBuffer buf) {
      // Each tag here must equal the case number read uses for the same variant; TakenOver, for
      // example, is 2 in both.
      if (value instanceof DisconnectReason.User) {
         buf.putInt(1);
      } else if (value instanceof DisconnectReason.TakenOver) {
         buf.putInt(2);
         FfiConverterString.INSTANCE.write(((DisconnectReason.TakenOver) value).getBy(), buf);
      } else if (value instanceof DisconnectReason.HostShutdown) {
         buf.putInt(3);
      } else if (value instanceof DisconnectReason.HostSleeping) {
         buf.putInt(4);
      } else if (value instanceof DisconnectReason.Revoked) {
         buf.putInt(5);
      } else if (value instanceof DisconnectReason.VersionMismatch) {
         buf.putInt(6);
         // Host is written before client, the order read expects for tag 6.
         FfiConverterUShort.INSTANCE.write_vckuEUM(((DisconnectReason.VersionMismatch) value).getHost_Mh2AYeg(), buf);
         FfiConverterUShort.INSTANCE.write_vckuEUM(((DisconnectReason.VersionMismatch) value).getClient_Mh2AYeg(), buf);
      } else if (value instanceof DisconnectReason.HoldExpired) {
         buf.putInt(7);
      } else if (value instanceof DisconnectReason.Error) {
         buf.putInt(8);
         FfiConverterString.INSTANCE.write(((DisconnectReason.Error) value).getV1(), buf);
      } else if (value instanceof DisconnectReason.EndedAtComputer) {
         buf.putInt(9);
      } else if (value instanceof DisconnectReason.PermissionMissing) {
         buf.putInt(10);
         FfiConverterBoolean.INSTANCE.write(((DisconnectReason.PermissionMissing) value).getScreenRecording(), buf);
         FfiConverterBoolean.INSTANCE.write(((DisconnectReason.PermissionMissing) value).getAccessibility(), buf);
      } else if (value instanceof DisconnectReason.ControlOff) {
         buf.putInt(11);
      } else {
         // An unknown subtype throws NoWhenBranchMatchedException before anything is put into the buffer.
         if (!(value instanceof DisconnectReason.HostLocked)) {
            throw new NoWhenBranchMatchedException();
         }

         // HostLocked is the last known variant, tag 12, and carries no payload.
         buf.putInt(12);
      }

   }

   @Override
   public DisconnectReason liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(DisconnectReason value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public DisconnectReason lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(DisconnectReason value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   static {
      INSTANCE = new FfiConverterTypeDisconnectReason();
   }
}
