/*
 * Converts a ClipItem to and from a byte buffer as its format, an unsigned 64-bit size and
 * optional inline bytes, in that order. The format goes through the ClipFormat converter, so it
 * begins with that converter's tag. The inline field goes through the optional byte array
 * converter, which handles an absent value.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClipItem implements FfiConverterRustBuffer<ClipItem> {
  public static final FfiConverterTypeClipItem INSTANCE = new FfiConverterTypeClipItem();

  /**
   * The total depends on the format variant and on whether inline bytes are present, so it is
   * computed from the value each time.
   */
  @Override
  public long allocationSize_I7RO_PI(ClipItem value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterTypeClipFormat.INSTANCE.allocationSize_I7RO_PI(value.getFormat())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
        + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getInline());
  }

  @Override
  public void write(ClipItem value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterTypeClipFormat.INSTANCE.write(value.getFormat(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
    FfiConverterOptionalByteArray.INSTANCE.write(value.getInline(), buf);
  }

  /**
   * The ClipFormat is read first because the size and inline fields come after its variable-length
   * encoding.
   */
  @Override
  public ClipItem read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new ClipItem(
      FfiConverterTypeClipFormat.INSTANCE.read(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterOptionalByteArray.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public ClipItem liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClipItem value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClipItem lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClipItem value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClipItem() {}
}
