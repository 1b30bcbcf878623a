/*
 * Bundles several small steps into one Runnable, with kind choosing the step and payload cast to
 * what it needs. Kind 0 builds the core client and the account, logging rather than throwing when
 * either fails, and posts the results to their handlers; the other kinds show the keyboard, run a
 * lambda, or update the overlay or updates.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.syranix.SyraNixOfferListener
import app.syranix.UpdateManager
import org.velratra.remote.App
import org.velratra.remote.StreamActivity
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.core.SyraNixAccount

class TaskRunnable(private val kind: Int, private val payload: Any?) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val owner = payload as App
        val clientResult = runCatching { RemoteClient(owner.buildClientSettings(), EncryptedKeyStore(owner), EventForwarder(owner)) }
        clientResult.exceptionOrNull()?.let { Log.e("SodiumRemote", "the core didn't start", it) }
        val client = clientResult.getOrNull()

        val syraNix = owner.syraNix
        val accountResult = runCatching { SyraNixAccount(EncryptedKeyStore(owner), null, owner.getDeviceName(), SyraNixOfferListener(syraNix)) }
        accountResult.exceptionOrNull()?.let { Log.e("SodiumRemote", "SyraNix didn't start", it) }

        val account = accountResult.getOrNull()
        // The client task is posted even when the client is null; the account task only when the
        // account exists.
        if (account != null) syraNix.handler.post(ClientTask(syraNix, account, 3))
        owner.mainHandler.post(ClientTask(owner, client, 0))
      }
      1 -> {
        val owner = payload as PairingDialog
        val imm = owner.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(owner.codeInput, 0)
        owner.updateViews()
      }
      2 -> (payload as (() -> Any?)?)?.invoke()
      3 -> {
        val owner = payload as StreamActivity
        // Shown only if no connection has been made and the user has not disconnected.
        if (!owner.connected && !owner.disconnectedByUser) owner.setOverlayCard(StatusCard.connecting)
      }
      4 -> {
        val view = payload as CardOverlay
        // Hides the overlay only when it holds no card.
        if (view.card == null) view.visibility = View.GONE
      }
      else -> (payload as UpdateManager).checkForUpdates()
    }
  }
}
