/*
 * Converts a ClientDisplay to and from a byte buffer as seven fields in a fixed order: width,
 * height, pixels per point, refresh rate, the fullscreen flag, and display width and height.
 * allocationSize, write and read each walk that same sequence. As a result, the size computed up
 * front matches what write emits, and read can rebuild the object field by field. The unsigned
 * fields go through the UInt converter, the scale through the Float converter and the flag through
 * the Boolean converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClientDisplay implements FfiConverterRustBuffer<ClientDisplay> {
  public static final FfiConverterTypeClientDisplay INSTANCE = new FfiConverterTypeClientDisplay();

  /**
   * Sums the encoded size of each field. A field added to write must also be added here, or a
   * buffer sized from this total will be too small.
   */
  @Override
  public long allocationSize_I7RO_PI(ClientDisplay value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidth_pVg5ArA())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHeight_pVg5ArA())
        + FfiConverterFloat.INSTANCE.allocationSizeFloat(value.getPixelsPerPoint())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRefreshMhz_pVg5ArA())
        + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getFullscreen())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDisplayWidth_pVg5ArA())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDisplayHeight_pVg5ArA());
  }

  @Override
  public void write(ClientDisplay value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidth_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHeight_pVg5ArA(), buf);
    FfiConverterFloat.INSTANCE.write(value.getPixelsPerPoint(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getRefreshMhz_pVg5ArA(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getFullscreen(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDisplayWidth_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDisplayHeight_pVg5ArA(), buf);
  }

  /**
   * Java evaluates constructor arguments left to right, so each read call takes the next field
   * from buf in the same order write put them in.
   */
  @Override
  public ClientDisplay read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new ClientDisplay(
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterFloat.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      null
    );
  }

  @Override
  public ClientDisplay liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClientDisplay value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClientDisplay lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClientDisplay value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClientDisplay() {}
}
