package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a single long handle and returning nothing.
 */
public interface UniffiForeignFutureDroppedCallback extends Callback {
    void callback(long handle);
}
