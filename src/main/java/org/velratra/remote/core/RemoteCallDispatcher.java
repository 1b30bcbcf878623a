/*
 * Handles the single-argument steps that follow an async native call: freeing the future handle or
 * lifting its finished result into a Java value, chosen by a fixed index. Indices come in pairs
 * per operation, with the even index freeing and the odd index lifting, in the same operation
 * order as FuturePollDispatcher. Poll index k therefore goes with free index 2k and lift index
 * 2k+1. For example, connect polls with 2, frees with 4 and lifts with 5, and update check polls
 * with 11 (its default), frees with 22 and lifts with 23.
 */
package org.velratra.remote.core;

import app.util.n_2;

import d.g_2;

import l.l_2;

import r.m_2;

// Single-argument callbacks for async FFI calls (future release and result lifting), selected by case index.
public final class RemoteCallDispatcher implements l_2 {
  /**
   * Fixed at construction. The argument type e expects depends on it: free indices take a Long
   * future handle, and lift indices take either a RustBuffer.ByValue or an n_2, as each case
   * casts.
   */
  public final int caseIndex;

  public RemoteCallDispatcher(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object e(Object value) {
    switch (caseIndex) {
      case 0:
        return RemoteClient.freeDiscoverPairingFuture((Long) value);
      case 1:
        return RemoteClient.liftDiscoverPairingResult((RustBuffer.ByValue) value);
      case 2:
        return RemoteClient.freeFindPairingHostFuture((Long) value);
      case 3:
        return RemoteClient.liftFindPairingHostResult((RustBuffer.ByValue) value);
      case 4:
        return RemoteClient.freeConnectFuture((Long) value);
      case 5:
        return RemoteClient.liftConnectResult((RustBuffer.ByValue) value);
      case 6:
        return RemoteClient.freePresenceFuture((Long) value);
      case 7:
        return RemoteClient.liftPresenceResult((n_2) value);
      case 8:
        return RemoteClient.freePairFuture((Long) value);
      case 9:
        return RemoteClient.liftPairResult((RustBuffer.ByValue) value);
      case 10:
        return SyraNixAccount.freeAccountFuture((Long) value);
      case 11:
        return SyraNixAccount.liftAccountResult((n_2) value);
      case 12:
        return SyraNixAccount.freeSendFeedbackFuture((Long) value);
      case 13:
        return SyraNixAccount.liftSendFeedbackResult((n_2) value);
      case 14:
        return SyraNixAccount.freeSignInVerifyFuture((Long) value);
      case 15:
        return SyraNixAccount.liftSignInVerifyResult((RustBuffer.ByValue) value);
      case 16:
        return SyraNixAccount.freeSignInStartFuture((Long) value);
      case 17:
        return SyraNixAccount.liftSignInStartResult((RustBuffer.ByValue) value);
      case 18:
        return SyraNixAccount.freeSignOutFuture((Long) value);
      case 19:
        return SyraNixAccount.liftSignOutResult((n_2) value);
      case 20:
        return SyraNixUpdater.freeDownloadFuture((Long) value);
      case 21:
        return SyraNixUpdater.liftDownloadResult((RustBuffer.ByValue) value);
      case 22:
        return SyraNixUpdater.freeCheckFuture((Long) value);
      case 23:
        return SyraNixUpdater.liftCheckResult((RustBuffer.ByValue) value);
      // Reached by any index outside 0 to 23. A null value passes the g_2 cast, fails the
      // instanceof test and yields null. A non-null value that is not a g_2 throws
      // ClassCastException.
      default:
        {
          g_2 element = (g_2) value;
          return element instanceof m_2 ? (m_2) element : null;
        }
    }
  }
}
