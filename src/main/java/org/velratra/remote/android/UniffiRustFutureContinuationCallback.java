/*
 * JNA callback interface with a single method that takes a handle and a poll result byte.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long handle, byte pollResult);
}
