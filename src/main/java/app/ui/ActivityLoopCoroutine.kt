package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.velratra.remote.MainActivity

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
