/*
 * Serializes a Caret to and from a byte buffer as its visible flag followed by its rectangle, and
 * hands each field to the shared Boolean and Rect converters. The constructor is private, so
 * INSTANCE is the only object. The RustBuffer lift and lower entry points all hand off to the
 * interface defaults with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeCaret implements FfiConverterRustBuffer<Caret> {
  public static final FfiConverterTypeCaret INSTANCE = new FfiConverterTypeCaret();

  @Override
  public long allocationSize_I7RO_PI(Caret value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getVisible())
        + FfiConverterTypeRect.INSTANCE.allocationSize_I7RO_PI(value.getRect());
  }

  /**
   * Fields go out in the same order that read consumes them, so swapping these two calls would
   * misread every caret.
   */
  @Override
  public void write(Caret value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    FfiConverterBoolean.INSTANCE.write(value.getVisible(), buf);
    FfiConverterTypeRect.INSTANCE.write(value.getRect(), buf);
  }

  @Override
  public Caret read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return new Caret(
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterTypeRect.INSTANCE.read(buf)
    );
  }

  @Override
  public Caret liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Caret value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Caret lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(Caret value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeCaret() {}
}
