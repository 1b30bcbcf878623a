package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a long callbackData and an F64 result struct by value.
 */
public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF64.UniffiByValue result);
}
