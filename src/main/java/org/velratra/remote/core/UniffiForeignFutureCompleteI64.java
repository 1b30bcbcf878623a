package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a long callbackData and an I64 result struct by value.
 */
public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI64.UniffiByValue result);
}
