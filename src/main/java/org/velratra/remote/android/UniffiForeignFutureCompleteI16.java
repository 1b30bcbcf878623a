/*
 * JNA callback through which native code delivers a 16-bit signed result together with
 * callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

import org.velratra.remote.core.UniffiForeignFutureResultI16;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI16.UniffiByValue result);
}
