/*
 * JNA callback through which native code delivers a 32-bit signed result together with
 * callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

import org.velratra.remote.core.UniffiForeignFutureResultI32;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
