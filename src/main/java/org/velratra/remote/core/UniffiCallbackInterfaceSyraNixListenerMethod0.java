package org.velratra.remote.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * JNA callback taking a handle and the action and payload buffers by value, with a Pointer for the
 * result and a status struct.
 */
public interface UniffiCallbackInterfaceSyraNixListenerMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue action, RustBuffer.ByValue payload, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
