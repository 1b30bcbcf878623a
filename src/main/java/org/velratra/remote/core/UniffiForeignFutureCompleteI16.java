package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a long callbackData and an I16 result struct by value.
 */
public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI16.UniffiByValue result);
}
