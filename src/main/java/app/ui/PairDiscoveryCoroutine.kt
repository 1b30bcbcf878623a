/*
 * Runs one pairing attempt for a typed code: it discovers pairing hosts, tries the code on each,
 * then stores a result state on the dialog and redraws it. Discovery and pairing failures share
 * one variable, so the last exception decides which error state is shown.
 */
package app.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.velratra.remote.R
import org.velratra.remote.core.Device
import org.velratra.remote.core.PairingHost
import org.velratra.remote.core.RemoteException
import org.velratra.remote.core.deviceCode

class PairDiscoveryCoroutine(private val owner: PairingDialog, private val code: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    var hosts = emptyList<PairingHost>()
    var fail: RemoteException? = null
    try {
      // A discovery failure leaves hosts empty and is remembered in fail.
      hosts = owner.client.discoverPairing(1500uL)
    } catch (e: RemoteException) {
      fail = e
    }
    var paired: Device? = null
    for (host in hosts) {
      try {
        paired = owner.client.pair(host, code)
        break
      } catch (e: RemoteException) {
        fail = e
        // A wrong code moves on to the next host; any other failure stops the loop.
        if (e !is RemoteException.WrongCode) break
      }
    }
    owner.pairingJob = null
    owner.pairState =
      paired?.let {
        Log.i("SodiumRemote", "paired with ${it.name} (${deviceCode(it.id)})")
        PairedState(it)
      }
        ?: when {
          // With no hosts found, only a ServerBusy failure gets its own message; every other such
          // case reads as no computer found.
          hosts.isNotEmpty() || fail is RemoteException.ServerBusy ->
            when (fail) {
              null -> NoComputerState.INSTANCE
              is RemoteException.WrongCode -> MismatchState.INSTANCE
              is RemoteException.PairingClosed ->
                when {
                  // The closure reason is matched by substring, so for example a reason containing
                  // too_many maps to TooManyCodesState.
                  fail.reason.contains("attempts") || fail.reason.contains("too_many") -> TooManyCodesState.INSTANCE
                  fail.reason.contains("expired") -> ExpiredState.INSTANCE
                  fail.reason.contains("not found") || fail.reason.contains("not_found") -> NoComputerState.INSTANCE
                  else -> ErrorState(owner.context.getString(R.string.pairing_closed))
                }
              is RemoteException.ServerBusy -> ErrorState(owner.context.getString(R.string.server_busy))
              is RemoteException.Failed -> ErrorState(fail.detail)
              else -> ErrorState(fail.toString())
            }
          else -> NoComputerState.INSTANCE
        }
    // checkStarted is left unchanged only for these four states. Mismatch and Error clear it.
    if (
      owner.pairState !is PairedState &&
        owner.pairState !is TooManyCodesState &&
        owner.pairState !is ExpiredState &&
        owner.pairState !is NoComputerState
    ) owner.checkStarted = false
    owner.rebuildContent()
    if (!owner.pairState.isSpecialState) owner.focusInput()
  }
}
