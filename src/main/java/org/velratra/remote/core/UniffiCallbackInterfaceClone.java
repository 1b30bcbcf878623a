package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback mapping one long handle to another; it may throw InternalException.
 */
public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws InternalException;
}
