/*
 * Converts ClientSettings to and from a byte buffer as nine fields in a fixed order: name,
 * rendezvous flag, rendezvous URL, CA PEM and token strings, mDNS flag, fps, a list of LAN hint
 * strings, and the relay-only flag. allocationSize, write and read all follow that one order, and
 * each field goes to the matching String, Boolean, UInt or string-sequence converter. INSTANCE is
 * a singleton with no fields of its own, and the RustBuffer lift and lower methods defer to the
 * interface defaults, passing this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClientSettings implements FfiConverterRustBuffer<ClientSettings> {
  public static final FfiConverterTypeClientSettings INSTANCE = new FfiConverterTypeClientSettings();

  /**
   * The strings and the hint list vary in size with their contents, so the total is computed for
   * each value rather than fixed. It must cover exactly the fields that write emits.
   */
  @Override
  public long allocationSize_I7RO_PI(ClientSettings value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
        + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getRendezvous())
        + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRendezvousUrl())
        + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRendezvousCaPem())
        + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRendezvousToken())
        + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getMdns())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFps_pVg5ArA())
        + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getLanHints())
        + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getRelayOnly());
  }

  /**
   * Reordering these calls without the same change in read alters the byte layout and shifts every
   * later field.
   */
  @Override
  public void write(ClientSettings value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterString.INSTANCE.write(value.getName(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getRendezvous(), buf);
    FfiConverterString.INSTANCE.write(value.getRendezvousUrl(), buf);
    FfiConverterString.INSTANCE.write(value.getRendezvousCaPem(), buf);
    FfiConverterString.INSTANCE.write(value.getRendezvousToken(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getMdns(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFps_pVg5ArA(), buf);
    FfiConverterSequenceString.INSTANCE.write(value.getLanHints(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getRelayOnly(), buf);
  }

  /**
   * Arguments are evaluated left to right, so the nine reads consume the buffer in the order write
   * used. The three consecutive string reads are told apart only by their position.
   */
  @Override
  public ClientSettings read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new ClientSettings(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterSequenceString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public ClientSettings liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClientSettings value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClientSettings lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClientSettings value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClientSettings() {}
}
