package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.velratra.remote.MainActivity

/** How often the started main screen re-reads the paired computers and their presence. */
private const val REFRESH_INTERVAL_MS = 5000L

class ActivityLoopCoroutine(private val activity: MainActivity, private val scope: CoroutineScope) {
  suspend fun run() {
    // Refreshes the device list until the scope's job is no longer active.
    while (scope.coroutineContext[Job]?.isActive != false) {
      activity.refreshDevices()
      // A missing Job compares unequal to false, so a scope without a Job never ends this loop.
      delay(REFRESH_INTERVAL_MS)
    }
  }
}
