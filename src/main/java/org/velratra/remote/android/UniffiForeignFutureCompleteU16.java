package org.velratra.remote.android;

import com.sun.jna.Callback;

/**
 * JNA callback; the U16 result struct arrives by value, copied on each call.
 */
public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU16.UniffiByValue result);
}
