/*
 * Robolectric tests of StreamActivity: each test opens a computer named in the hosts list through
 * StandIn, drives the overlay card buttons or the popup menu, or pushes events in, then checks the
 * overlay card, the connection flags and the control messages sent. Work that finishes on other
 * threads is awaited with waitFor polling, and timed steps such as fades are run by advancing the
 * main looper. Mid-test, a computer's state is changed by rewriting REMOTE_STANDIN_HOSTS, and the
 * activity is expected to react while it is connected.
 */
package org.velratra.remote

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import app.syranix.SyraNixTestSupport.findText
import app.syranix.SyraNixTestSupport.waitFor
import app.ui.AskTakeover
import app.ui.StatusCard
import app.ui.Ended
import app.ui.TakenOver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.velratra.remote.core.DisconnectReason
import org.velratra.remote.core.InputEvent
import org.velratra.remote.core.RemoteEvent
import org.velratra.remote.core.setStandInEnv
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamActivityTest {
    /**
     * Entries are separated by semicolons, each a name and a number with an optional state after a
     * second '='; tests open a computer by name, and the states busy and offline lead to the
     * take-over and offline cards.
     */
    private val hosts = "Desk=111111;Busy=222222=busy;Away=333333=offline"

    /**
     * Opens the popup, then calls its click listener on the item with the given id rather than
     * tapping a view.
     */
    private fun clickMenu(activity: StreamActivity, id: Int) {
        // This must come before getLatestPopupMenu, or that call returns an earlier popup or none.
        activity.showMenu(activity.menuButton)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    @Test
    fun openingAComputerConnectsAndWelcomeClearsTheCard() {
        // streaming hands back an activity that is already connected, so no card is left and the
        // decoder must match the stream's codec.
        val activity = StandIn.streaming(hosts, "Desk")
        assertNull(activity.overlay.card)
        assertEquals(activity.streamFormat!!.codec, activity.codec)
        assertEquals(StandIn.DECODER, activity.video!!.info().name)
    }

    @Test
    fun busyComputerAsksToTakeOverAndTakeOverConnects() {
        // open does not wait for the session, so the take-over card is awaited and its button is
        // found by its label.
        val activity = StandIn.open(hosts, "Busy")
        waitFor { activity.overlay.card is AskTakeover }
        findText(activity.overlay, activity.getString(R.string.take_over))!!.performClick()
        waitFor { activity.connected && activity.overlay.card == null }
    }

    @Test
    fun offlineComputerShowsTheOfflineCard() {
        val activity = StandIn.open(hosts, "Away")
        // The computer's answer takes about a second, as over a network: Connecting shows meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(StatusCard.connecting, activity.overlay.card)
        // Past the 400 ms, waitFor lets the answer arrive and the offline card replace Connecting.
        waitFor { activity.overlay.card == StatusCard.offline }
        assertFalse(activity.connected)
    }

    @Test
    fun closeDisconnectsAndFinishes() {
        val activity = StandIn.streaming(hosts, "Desk")
        clickMenu(activity, 4)
        assertTrue(activity.isFinishing)
        // Once the session is closed, the client refuses further input and sendInput returns
        // false.
        assertFalse(activity.client!!.sendInput(InputEvent.ReleaseAll))
    }

    @Test
    fun gameModeIsSavedAndSent() {
        val activity = StandIn.streaming(hosts, "Desk")
        // received collects what is sent during the block; the setting is stored under a key that
        // includes the host id.
        val received = StandIn.received { clickMenu(activity, 5) }
        assertTrue((activity.app.prefs.context as SharedPreferences).getBoolean("game_mode_${activity.hostId}", false))
        assertEquals(listOf("control GameMode"), received)
    }

    @Test
    fun settingsGameModeIsTheDefaultOfAComputerWithoutItsOwn() {
        val app = RuntimeEnvironment.getApplication() as App
        (app.prefs.context as SharedPreferences).edit().putBoolean("game_mode", true).commit()
        assertTrue("control GameMode" in StandIn.received { StandIn.streaming(hosts, "Desk") })
    }

    @Test
    fun theComputerGoingToSleepOrTakenByAnotherDeviceEndsTheSession() {
        val activity = StandIn.streaming(hosts, "Desk")
        setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=111111=asleep")
        // Ended holds a title, an optional hint and a button label; a computer that goes to sleep
        // gets no hint.
        waitFor { activity.overlay.card == Ended(activity.getString(R.string.went_to_sleep, "Desk"), null, activity.getString(R.string.reconnect)) }
        setStandInEnv("REMOTE_STANDIN_HOSTS", hosts)
        findText(activity.overlay, activity.getString(R.string.reconnect))!!.performClick()
        waitFor { activity.connected && activity.overlay.card == null }
        setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=111111=busy")
        waitFor { activity.overlay.card == TakenOver("another device") }
        // Taken back, the session stays while the computer stays busy with it.
        findText(activity.overlay, activity.getString(R.string.take_it_back))!!.performClick()
        waitFor { activity.connected && activity.overlay.card == null }
        // Real time passes so work on other threads can go on, and the idle then runs whatever
        // they posted; a fresh TakenOver card would show here if the busy state still ended the
        // session.
        Thread.sleep(700)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.overlay.card)
    }

    @Test
    fun disconnectReasonsShowTheirCardsAndTakeItBackReconnects() {
        val activity = StandIn.streaming(hosts, "Desk")
        // The computer's session ends first (quietly here), as it does when another device takes it.
        activity.disconnectedByUser = true
        activity.client!!.disconnect()
        waitFor { !activity.streaming }
        // Cleared again, so the disconnects pushed below go through the activity's usual handling.
        activity.disconnectedByUser = false
        // Sends a disconnect to every observer and reads the card straight away, so each card must
        // be set synchronously by the observer.
        fun ended(reason: DisconnectReason): Any? {
            activity.app.eventObservers.forEach { it(RemoteEvent.Disconnected(reason)) }
            return activity.overlay.card
        }
        val reconnect = activity.getString(R.string.reconnect)
        assertEquals(Ended(activity.getString(R.string.is_locked, "Desk"), activity.getString(R.string.unlock_then), reconnect), ended(DisconnectReason.HostLocked))
        assertEquals(Ended(activity.getString(R.string.not_allowing_control, "Desk"), activity.getString(R.string.allow_control), activity.getString(R.string.try_again)), ended(DisconnectReason.ControlOff))
        // An error's message becomes the hint: Error("boom") shows the disconnected title, "boom",
        // and a reconnect button.
        assertEquals(Ended(activity.getString(R.string.disconnected), "boom", reconnect), ended(DisconnectReason.Error("boom")))
        assertEquals(TakenOver("Phone"), ended(DisconnectReason.TakenOver("Phone")))
        // A card that follows a cleared one within the clear's fade-out (a reconnect that fails at once) still shows.
        activity.setOverlayCard(null)
        ended(DisconnectReason.TakenOver("Phone"))
        // After a second the fade that the clear started is over, and the later card must still be
        // fully shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.overlay.visibility == View.VISIBLE && activity.overlay.alpha == 1f)
        assertFalse(activity.connected)
        findText(activity.overlay, activity.getString(R.string.take_it_back))!!.performClick()
        waitFor { activity.connected && activity.overlay.card == null }
        // A disconnect by the user shows no card and closes the activity.
        ended(DisconnectReason.User)
        assertTrue(activity.isFinishing)
    }
}
