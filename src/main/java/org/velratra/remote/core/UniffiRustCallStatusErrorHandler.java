/*
 * Turns a native error buffer into the exception type E.
 */
package org.velratra.remote.core;

public interface UniffiRustCallStatusErrorHandler<E> {
  public abstract E lift(RustBuffer.ByValue error_buf);
}
