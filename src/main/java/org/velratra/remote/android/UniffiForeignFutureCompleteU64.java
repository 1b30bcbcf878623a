/*
 * JNA callback delivering a 64-bit unsigned result with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU64.UniffiByValue result);
}
