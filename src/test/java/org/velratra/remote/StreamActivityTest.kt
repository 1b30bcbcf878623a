package org.velratra.remote

import android.content.SharedPreferences
import app.syranix.SyraNixTestSupport.findText
import app.syranix.SyraNixTestSupport.waitFor
import app.ui.AskTakeover
import app.ui.Dismissed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.velratra.remote.core.InputEvent

@RunWith(RobolectricTestRunner::class)
class StreamActivityTest {
    private val hosts = "Desk=111111;Busy=222222=busy;Away=333333=offline"

    private fun clickMenu(activity: StreamActivity, id: Int) {
        activity.showMenu(activity.menuButton)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    @Test
    fun openingAComputerConnectsAndWelcomeClearsTheCard() {
        val activity = StandIn.streaming(hosts, "Desk")
        assertNull(activity.overlay.card)
        assertEquals(activity.streamFormat!!.codec, activity.codec)
        assertEquals(StandIn.DECODER, activity.video!!.info().name)
    }

    @Test
    fun busyComputerAsksToTakeOverAndTakeOverConnects() {
        val activity = StandIn.open(hosts, "Busy")
        waitFor { activity.overlay.card is AskTakeover }
        findText(activity.overlay, activity.getString(R.string.take_over))!!.performClick()
        waitFor { activity.connected && activity.overlay.card == null }
    }

    @Test
    fun offlineComputerShowsTheOfflineCard() {
        val activity = StandIn.open(hosts, "Away")
        waitFor { activity.overlay.card == Dismissed.secondary }
        assertFalse(activity.connected)
    }

    @Test
    fun closeDisconnectsAndFinishes() {
        val activity = StandIn.streaming(hosts, "Desk")
        clickMenu(activity, 4)
        assertTrue(activity.isFinishing)
        assertFalse(activity.client!!.sendInput(InputEvent.ReleaseAll))
    }

    @Test
    fun gameModeIsSavedAndSent() {
        val activity = StandIn.streaming(hosts, "Desk")
        val received = StandIn.received { clickMenu(activity, 5) }
        assertTrue((activity.app.prefs.context as SharedPreferences).getBoolean("game_mode_${activity.hostId}", false))
        assertEquals(listOf("control GameMode"), received)
    }
}
