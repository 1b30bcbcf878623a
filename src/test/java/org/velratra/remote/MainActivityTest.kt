package org.velratra.remote

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.ui.EventForwarder
import app.ui.PairingDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.velratra.remote.core.RemoteEvent
import org.velratra.remote.core.deviceCode
import org.velratra.remote.core.setStandInEnv

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Set by startWithTwoPaired, which each test calls first.
     */
    private lateinit var activity: MainActivity

    /** Starts the app, pairs Desk (online) and Attic (asleep) through the core and waits for the list. */
    private fun startWithTwoPaired() {
        // Entries are separated by ';' and give name=code, and a third field marks Attic asleep.
        setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=111111;Attic=222222=asleep")
        activity = startLauncher()
        val client = activity.app.client!!
        runBlocking { client.discoverPairing(1500uL).forEach { client.pair(it, if (it.name == "Desk") "111111" else "222222") } }
        // The started screen's refresh loop picks them up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Waits only until Attic's name shows; its state line may still arrive later.
        idleUntil { findText(activity.window.decorView, "Attic") != null }
    }

    /** The card that shows [name]: the long-clickable view around its name. */
    private fun card(name: String): View {
        var view: View = findText(activity.window.decorView, name)!!
        // Climbs from the name's text to the first view, itself included, that takes long clicks.
        while (!view.isLongClickable) view = view.parent as View
        return view
    }

    private fun chooseInMenu(name: String, itemId: Int) {
        card(name).performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the item found by id, without touching a menu
        // view.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    @Test
    fun listsPairedComputersByNameWithTheirStatesAndLinesInRows() {
        startWithTwoPaired()
        // The asleep state can arrive after the name, so the test waits for it.
        idleUntil { activity.getString(R.string.asleep) in visibleText(card("Attic")) }
        val text = screenText(activity)
        assertTrue(text.indexOf("Attic") < text.indexOf("Desk"))
        // Formats the asleep line with an empty argument and checks that the third line starts
        // with the result.
        assertTrue(visibleText(card("Attic"))[2].startsWith(activity.getString(R.string.line_asleep_since, "")))
        assertEquals(listOf("Desk", activity.getString(R.string.online), activity.getString(R.string.line_not_connected)), visibleText(card("Desk")))
        // At the default width, the cards stack in a vertical LinearLayout.
        assertEquals(LinearLayout.VERTICAL, (card("Desk").parent as LinearLayout).orientation)

        // Attic leaves the stand-in's computers: offline, and presence never saw it. The core's
        // presence event redraws the list.
        setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=111111")
        // Takes Attic's id before forwarding a presence event that marks it not present.
        val attic = activity.app.client!!.paired().single { it.name == "Attic" }.id
        EventForwarder(activity.app).onEvent(RemoteEvent.Presence(attic, false, null, null))
        val offline = activity.getString(R.string.offline)
        // Both Attic's state and its line must turn to the offline text.
        idleUntil { visibleText(card("Attic")) == listOf("Attic", offline, offline) }
    }

    @Test
    @Config(qualifiers = "w800dp")
    fun wideScreenShowsTheCardsInAGridAndPairComputerOpensPairing() {
        startWithTwoPaired()
        assertEquals(LinearLayout.HORIZONTAL, (card("Attic").parent as LinearLayout).orientation)
        assertSame(card("Attic").parent, card("Desk").parent)
        findText(activity.window.decorView, activity.getString(R.string.pair_computer_menu))!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PairingDialog)
    }

    @Test
    fun menuConnectsForgetsAndCopiesTheDeviceCode() {
        startWithTwoPaired()
        // Item 3 asks for confirmation, so the Forget button in the dialog is clicked next.
        chooseInMenu("Attic", 3)
        clickInDialog(activity.getString(R.string.forget))
        idleUntil { "Attic" !in screenText(activity) }
        assertTrue("Desk" in screenText(activity))

        // Item 2 must copy deviceCode of the one remaining computer's id and show the copied
        // toast.
        chooseInMenu("Desk", 2)
        val desk = activity.app.client!!.paired().single()
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(deviceCode(desk.id), clip.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.id_copied), ShadowToast.getTextOfLatestToast())

        // Item 1 must start StreamActivity with the host id and the name as extras.
        chooseInMenu("Desk", 1)
        val stream = shadowOf(activity).nextStartedActivity
        assertEquals(StreamActivity::class.java.name, stream.component!!.className)
        assertEquals(desk.id to "Desk", stream.getStringExtra("host") to stream.getStringExtra("name"))
    }
}
