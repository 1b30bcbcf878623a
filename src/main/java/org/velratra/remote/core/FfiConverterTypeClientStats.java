/*
 * Converts ClientStats to and from a byte buffer as five fields: the decode and present values,
 * frames per second, the late frame count and the dropped frame count. The three methods that
 * touch the buffer share one field order. The remaining methods delegate to the interface defaults
 * with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClientStats implements FfiConverterRustBuffer<ClientStats> {
  public static final FfiConverterTypeClientStats INSTANCE = new FfiConverterTypeClientStats();

  /**
   * The float sits between the unsigned fields, so its size is counted third, matching its place
   * in write and read.
   */
  @Override
  public long allocationSize_I7RO_PI(ClientStats value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDecodeUs_pVg5ArA())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPresentUs_pVg5ArA())
        + FfiConverterFloat.INSTANCE.allocationSizeFloat(value.getFps())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFramesLate_pVg5ArA())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFramesDropped_pVg5ArA());
  }

  @Override
  public void write(ClientStats value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDecodeUs_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPresentUs_pVg5ArA(), buf);
    FfiConverterFloat.INSTANCE.write(value.getFps(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFramesLate_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFramesDropped_pVg5ArA(), buf);
  }

  /**
   * Each read moves buf past its field, so the argument order here is the field order in the
   * buffer.
   */
  @Override
  public ClientStats read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new ClientStats(
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterFloat.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      null
    );
  }

  @Override
  public ClientStats liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClientStats value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClientStats lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClientStats value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClientStats() {}
}
