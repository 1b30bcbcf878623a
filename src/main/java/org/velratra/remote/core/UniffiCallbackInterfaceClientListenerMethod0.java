/*
 * JNA callback taking a long handle, an event buffer by value, a result pointer and a call-status
 * struct.
 */
package org.velratra.remote.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceClientListenerMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
