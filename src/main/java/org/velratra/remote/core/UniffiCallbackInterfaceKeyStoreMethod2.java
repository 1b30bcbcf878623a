package org.velratra.remote.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * JNA callback taking a handle and a key buffer by value, with an untyped Pointer for the result
 * and a status struct.
 */
public interface UniffiCallbackInterfaceKeyStoreMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
