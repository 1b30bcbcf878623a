/*
 * Connects the stream screen's client to its host once and, if the connection throws, turns the
 * exception into an overlay card unless the user disconnected.
 */
package app.ui

import android.util.Log
import org.velratra.remote.R
import org.velratra.remote.StreamActivity
import org.velratra.remote.core.Hello
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.core.RemoteException

class ConnectCoroutine(
  private val client: RemoteClient,
  private val owner: StreamActivity,
  private val hello: Hello,
  private val reconnecting: Boolean,
) {
  suspend fun run() {
    try {
      client.connect(owner.hostId, hello, reconnecting)
      owner.streaming = false
    } catch (e: RemoteException) {
      owner.streaming = false
      // Nothing is logged or shown once the user has disconnected.
      if (!owner.disconnectedByUser) {
        Log.i("SodiumRemote", "couldn't connect: $e")
        val name = owner.hostName
        val heading = owner.getString(R.string.couldnt_connect, name)
        // Busy offers a takeover naming who holds the host, Failed carries its detail, and any
        // other kind ends with no detail.
        owner.setOverlayCard(
          when (e) {
            is RemoteException.Busy -> AskTakeover(e.by)
            is RemoteException.Offline -> StatusCard.offline
            is RemoteException.Failed -> Ended(heading, e.detail, owner.getString(R.string.try_again))
            else -> Ended(heading, null, owner.getString(R.string.try_again))
          },
        )
      }
    }
  }
}
