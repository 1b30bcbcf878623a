/*
 * Encodes each ClipFormat variant as a 4-byte integer tag: Text, Html, Rtf, Png and Jpeg map to 1
 * through 5, and Mime maps to 6 followed by its string. allocationSize, write and read must agree
 * on these tags and on the Mime payload. read turns each tag back into the shared singleton for
 * the five plain variants, or into a new Mime holding the decoded string.
 */
package org.velratra.remote.core;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClipFormat implements FfiConverterRustBuffer<ClipFormat> {
  public static final FfiConverterTypeClipFormat INSTANCE = new FfiConverterTypeClipFormat();

  @Override
  public long allocationSize_I7RO_PI(ClipFormat value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Every variant needs the 4-byte tag, and only Mime adds a string. So Png sizes to 4, while a
    // Mime value sizes to 4 plus the string converter's size.
    long size = 4L;
    if (!(value instanceof ClipFormat.Text) && !(value instanceof ClipFormat.Html)
        && !(value instanceof ClipFormat.Rtf) && !(value instanceof ClipFormat.Png)
        && !(value instanceof ClipFormat.Jpeg)) {
      if (!(value instanceof ClipFormat.Mime)) {
        // Reached only for a ClipFormat that is none of the six handled variants.
        throw new NoWhenBranchMatchedException();
      }
      size = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ClipFormat.Mime)(value)).getV1());
    }
    return size;
  }

  @Override
  public void write(ClipFormat value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    if(value instanceof ClipFormat.Text) {
      buf.putInt(1);
    } else if(value instanceof ClipFormat.Html) {
      buf.putInt(2);
    } else if(value instanceof ClipFormat.Rtf) {
      buf.putInt(3);
    } else if(value instanceof ClipFormat.Png) {
      buf.putInt(4);
    } else if(value instanceof ClipFormat.Jpeg) {
      buf.putInt(5);
    } else {
      if(!(value instanceof ClipFormat.Mime)) {
        throw new NoWhenBranchMatchedException();
      }
      buf.putInt(6);
      FfiConverterString.INSTANCE.write(((ClipFormat.Mime)(value)).getV1(), buf);
    }
  }

  @Override
  public ClipFormat read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    switch (buf.getInt()) {
      case 1:
        return ClipFormat.Text.INSTANCE;
      case 2:
        return ClipFormat.Html.INSTANCE;
      case 3:
        return ClipFormat.Rtf.INSTANCE;
      case 4:
        return ClipFormat.Png.INSTANCE;
      case 5:
        return ClipFormat.Jpeg.INSTANCE;
      case 6:
        return new ClipFormat.Mime(FfiConverterString.INSTANCE.read(buf));
      default:
        // Any tag outside 1 to 6, such as 0 or 7, has no variant, and decoding stops here.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }
  }

  @Override
  public ClipFormat liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClipFormat value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClipFormat lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ClipFormat value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  private FfiConverterTypeClipFormat() {}
}
