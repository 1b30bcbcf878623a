/*
 * JNA callback type that native code calls with a handle; it returns a long handle.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle);
}
