/*
 * Fetches the presence of every host once, keys it by host, stores it on the activity and rebuilds
 * the device list.
 */
package app.ui

import org.velratra.remote.MainActivity
import org.velratra.remote.core.HostPresence
import org.velratra.remote.core.RemoteClient

class HostPresenceCoroutine(
  private val activity: MainActivity,
  private val client: RemoteClient,
) {
  suspend fun run() {
    activity.presences = client.presence().associateBy(HostPresence::host)
    activity.buildDeviceList()
  }
}
