package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a long callbackData and an I32 result struct by value.
 */
public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
