/*
 * Forwards a native future poll to one of twelve poll helpers on RemoteClient, SyraNixAccount or
 * SyraNixUpdater, picked by the index fixed when the instance is built. Each instance serves one
 * async operation, so one b signature covers all of them. b casts the future handle and the
 * continuation handle to Long and the callback to UniffiRustFutureContinuationCallback, then
 * returns whatever the chosen helper returns.
 */
package org.velratra.remote.core;

import app.util.n_2;

import java.io.Serializable;

import l.q_2;

// Poll callbacks for async FFI calls, selected by case index.
public final class FuturePollDispatcher implements q_2 {
  /**
   * Never changes after construction. Values 0 through 10 each select their own helper, and every
   * other value, including 11, negatives and anything above 11, falls through to the default
   * branch.
   */
  public final int caseIndex;

  public FuturePollDispatcher(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final n_2 b(Serializable ffiFuture, Object continuationCallback, Object continuationHandle) {
    // The three casts run before the helper is entered, so an argument of the wrong type throws
    // ClassCastException on this side for every case.
    switch (caseIndex) {
      case 0:
        return RemoteClient.pollDiscoverPairing((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 1:
        return RemoteClient.pollFindPairingHost((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 2:
        return RemoteClient.pollConnect((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 3:
        return RemoteClient.pollPresence((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 4:
        return RemoteClient.pollPair((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 5:
        return SyraNixAccount.pollAccount((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 6:
        return SyraNixAccount.pollSendFeedback((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 7:
        return SyraNixAccount.pollSignInVerify((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 8:
        return SyraNixAccount.pollSignInStart((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 9:
        return SyraNixAccount.pollSignOut((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      case 10:
        return SyraNixUpdater.pollDownloadFuture((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
      // This branch is reached by index 11 and by any unmatched index. A mistyped index therefore
      // still polls something, and that something is the update-check future.
      default:
        return SyraNixUpdater.pollCheckFuture((Long) ffiFuture, (UniffiRustFutureContinuationCallback) continuationCallback, (Long) continuationHandle);
    }
  }
}
