/*
 * JNA callback through which native code delivers a 64-bit signed result together with
 * callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

import org.velratra.remote.core.UniffiForeignFutureResultI64;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI64.UniffiByValue result);
}
