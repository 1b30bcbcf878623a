/*
 * Error handler for calls that declare no error type. It frees the error buffer without reading it
 * and returns a generic InternalException in its place.
 */
package org.velratra.remote.core;

import kotlin.jvm.internal.Intrinsics;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
  public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

  @Override
  public InternalException lift(RustBuffer.ByValue error_buf) {
    Intrinsics.checkNotNullParameter(error_buf, "error_buf");
    RustBuffer.Companion.free$app_release(error_buf);
    return new InternalException("Unexpected CALL_ERROR");
  }

  private UniffiNullRustCallStatusErrorHandler() {
  }
}
