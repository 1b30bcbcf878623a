package org.velratra.remote

import app.ui.TaskRunnable
import org.velratra.remote.core.UniffiLib

/**
 * Joins the app to the native core: [init] loads the bindings on the calling (main) thread, so a
 * missing or mismatched library fails at once; [startClient] starts the client and the SyraNix
 * account ([TaskRunnable] kind 0).
 */
object NativeBridge {
    fun init(app: App) = UniffiLib.INSTANCE.`ensureInitialized$app_release`()

    fun startClient(app: App) = TaskRunnable(0, app).run()
}
