package org.velratra.remote

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README, "Start"). Android is the host here, played by Robolectric: it creates App
 * from the manifest and starts the launcher activity, the main looper runs until the core is up,
 * and the visible text of the screen is printed. Not named like a test, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = startLauncher()
        // The presence answer comes from the core's own thread.
        var rounds = 0
        idleUntil { ++rounds == 20 }
        println(screenText(activity).joinToString("\n", "---- screen ----\n", "\n----------------"))
    }
}
