/*
 * JNA callback through which native code delivers a float result together with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

import org.velratra.remote.core.UniffiForeignFutureResultF32;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
