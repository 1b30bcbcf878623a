/*
 * JNA callback that native futures invoke with the poll data and a poll result.
 */
package org.velratra.remote.core;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
  public abstract void callback(long data, byte pollResult);
}
