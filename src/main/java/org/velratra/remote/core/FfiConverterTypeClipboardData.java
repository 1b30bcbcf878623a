/*
 * Converts ClipboardData to and from a byte buffer as five fields in a fixed order: an unsigned
 * serial, a ClipFormat, unsigned 64-bit offset and total values, and a byte array. allocationSize,
 * write and read each walk this order and hand each field to its type's converter. A change to one
 * of the three methods has to be mirrored in the other two.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClipboardData implements FfiConverterRustBuffer<ClipboardData> {
  public static final FfiConverterTypeClipboardData INSTANCE = new FfiConverterTypeClipboardData();

  /**
   * The format and the byte array vary in size, so the sum changes from value to value. For a Mime
   * format, the format part alone is 4 bytes plus its string.
   */
  @Override
  public long allocationSize_I7RO_PI(ClipboardData value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSerial_pVg5ArA())
        + FfiConverterTypeClipFormat.INSTANCE.allocationSize_I7RO_PI(value.getFormat())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getOffset_s_VKNKU())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotal_s_VKNKU())
        + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getBytes());
  }

  @Override
  public void write(ClipboardData value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSerial_pVg5ArA(), buf);
    FfiConverterTypeClipFormat.INSTANCE.write(value.getFormat(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getOffset_s_VKNKU(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotal_s_VKNKU(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getBytes(), buf);
  }

  /**
   * The format sits second and has a variable length, so offset, total and bytes can only be
   * located after the format has been read through its own converter.
   */
  @Override
  public ClipboardData read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new ClipboardData(
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterTypeClipFormat.INSTANCE.read(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterByteArray.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public ClipboardData liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClipboardData value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClipboardData lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClipboardData value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClipboardData() {}
}
