package org.velratra.remote.core;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

/**
 * JNA callback taking a handle and the key and data buffers by value. Its result goes into a
 * one-byte ByteByReference, with a status struct.
 */
public interface UniffiCallbackInterfaceKeyStoreMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer.ByValue data, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
