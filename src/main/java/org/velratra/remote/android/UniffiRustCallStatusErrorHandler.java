/*
 * Converts an error buffer from a native call into an error value of type E.
 */
package org.velratra.remote.android;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue errorBuf);
}
