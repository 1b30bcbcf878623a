package org.velratra.remote.core;

import com.sun.jna.Callback;

/**
 * JNA callback receiving a long callbackData and an F32 result struct by value.
 */
public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
