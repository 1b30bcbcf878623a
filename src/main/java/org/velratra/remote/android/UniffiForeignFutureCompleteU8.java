/*
 * JNA callback delivering an 8-bit unsigned result with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU8.UniffiByValue result);
}
