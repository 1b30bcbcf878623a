/*
 * JNA callback delivering a result with no value, along with callbackData.
 */
package org.velratra.remote.android;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
