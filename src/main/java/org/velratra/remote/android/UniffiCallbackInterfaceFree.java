/*
 * JNA callback type that native code calls with a handle; it returns nothing.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
