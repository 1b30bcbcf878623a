/*
 * JNA callback through which native code delivers a double result together with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

import org.velratra.remote.core.UniffiForeignFutureResultF64;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF64.UniffiByValue result);
}
