/*
 * JNA callback delivering a 32-bit unsigned result with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU32.UniffiByValue result);
}
