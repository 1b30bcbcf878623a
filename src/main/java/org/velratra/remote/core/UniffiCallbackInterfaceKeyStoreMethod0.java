package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback taking a handle and a key buffer by value, with a RustBuffer for the result and a
 * status struct.
 */
public interface UniffiCallbackInterfaceKeyStoreMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
