/*
 * Drives the main screen and the settings page under Robolectric against the native core, steering
 * it through environment variables set with libc so that it publishes an update or reports relay
 * time. Each test takes the app from startedApp, pushes the SyraNix or update manager into a
 * state, polls with waitFor until the manager reports it, and only then builds MainActivity and
 * searches its views for the expected text. Expected texts come from string resources, except the
 * usage line on the settings page, which is English text.
 */
package app.syranix

import android.widget.EditText
import app.syranix.SyraNixTestSupport.findText
import app.syranix.SyraNixTestSupport.first
import app.syranix.SyraNixTestSupport.libc
import app.syranix.SyraNixTestSupport.mailedCode
import app.syranix.SyraNixTestSupport.startedApp
import app.syranix.SyraNixTestSupport.waitFor
import app.ui.ServerSettingsDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.StandIn

/** The SyraNix and update parts of the main screen and the settings page. */
@RunWith(RobolectricTestRunner::class)
class MainScreenSyraNixTest {
    /**
     * Variables set with setenv belong to the whole test process, so both are unset after every
     * test to keep a published update or used relay time out of the next test.
     */
    @After
    fun unpublish() {
        libc.unsetenv("REMOTE_STANDIN_UPDATE")
        libc.unsetenv("REMOTE_STANDIN_RELAY_USED")
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen is drawn from
     * whatever state the managers hold when this is called.
     */
    private fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun notSignedInPutsTheBannerWithSignInOnTheMainScreen() {
        val manager = startedApp().syraNix
        manager.mode = RouteMode.SyraNix
        // The mode is set first and the account is then loaded with no account passed in, so the
        // status the core reports must be the not-signed-in one.
        manager.scope.launch(block = AccountLoadTask(manager, null))
        waitFor { manager.status?.code == "not_signed_in" }
        val activity = mainScreen()
        val root = activity.window.decorView
        assertNotNull(findText(root, activity.getString(R.string.sr_notice_not_signed_in)))
        // Taking a snapshot of the open dialogs first lets the check below count only dialogs
        // opened by the sign-in click.
        val before = TrackedDialog.openDialogs.toSet()
        findText(root, activity.getString(R.string.sr_sign_in))!!.performClick()
        assertTrue((TrackedDialog.openDialogs - before).any { it is SignInDialog && it.isShowing })
    }

    @Test
    fun relayTimeGrowsWhileStreamingAndTheServiceNoticesReachTheStreamAndTheMainScreen() {
        // The variable is set before the app starts and signs in, so the core already has this
        // usage figure when the relay notices are worked out.
        libc.setenv("REMOTE_STANDIN_RELAY_USED", "5398", 1) // the stretch's last 2 seconds
        val app = startedApp()
        val manager = app.syraNix
        manager.mode = RouteMode.SyraNix
        manager.save()
        // The code field only gets a parent once the code step is on screen, so the wait below
        // marks that the request for a code has gone out.
        val signIn = SignInDialog(mainScreen()).apply { show(); requestCode("ada@example.com", false) }
        waitFor { signIn.codeInput.parent != null }
        // No button is pressed: typing the mailed code is enough for sign-in to go on, as the wait
        // for a relay status shows.
        signIn.codeInput.setText(mailedCode("ada@example.com"))
        waitFor { manager.status?.code == "relay_stretch_used" }
        assertEquals(listOf("Frankfurt", "Virginia"), manager.nodes.map { it.name })
        val stream = StandIn.streaming("Desk=111111", "Desk")
        // The plural is chosen with quantity 30, and 30 is also its first format argument, with
        // "2,000" as the second; the toast must match that exact text.
        assertEquals(stream.resources.getQuantityString(R.plurals.sr_notice_stretch, 30, 30, "2,000"), ShadowToast.getTextOfLatestToast())
        waitFor { manager.status?.code == "relay_time_used" }
        // The stream is closed before the main screen is built, so the used-time notice is checked
        // on a fresh MainActivity.
        stream.finish()
        val activity = mainScreen()
        assertNotNull(findText(activity.window.decorView, activity.getString(R.string.sr_notice_used, "2,000")))
        val settings = ServerSettingsDialog(activity, app.prefs).apply { show() }
        // The text is written out here rather than taken from resources, so this line relies on
        // the English locale.
        waitFor { findText(settings.content, "1 hour 30 minutes of 1 hour used") != null }
        // An offer without a notice drops it; one without nodes keeps them.
        SyraNixOfferListener(manager).onOffer(null, emptyList<Any>())
        // Polled because the offer is handled asynchronously; the node list is checked again after
        // the usage has cleared.
        waitFor { manager.usage == null }
        assertEquals(listOf("Frankfurt", "Virginia"), manager.nodes.map { it.name })
    }

    @Test
    fun signingInWithTheMailedCodeShowsTheAccountInSettings() {
        val app = startedApp()
        app.syraNix.mode = RouteMode.SyraNix
        val activity = mainScreen()
        val settings = ServerSettingsDialog(activity, app.prefs)
        settings.show()
        findText(settings.content, activity.getString(R.string.sr_sign_in))!!.performClick()
        // The sign-in dialog opened by the click is the last SignInDialog in the tracked list.
        val signIn = TrackedDialog.openDialogs.filterIsInstance<SignInDialog>().last()
        first(signIn.content, EditText::class.java)!!.setText("ada@example.com")
        findText(signIn.content, activity.getString(R.string.sr_send))!!.performClick()
        // Waiting until sending has also finished keeps the code from being typed while the email
        // request is still running.
        waitFor { signIn.codeInput.parent != null && !signIn.sending }
        signIn.codeInput.setText(mailedCode("ada@example.com"))
        waitFor { !signIn.isShowing }
        // The account's email shows on the still-open settings page once the sign-in dialog has
        // closed.
        assertNotNull(findText(settings.content, "ada@example.com"))
    }

    @Test
    fun aPublishedUpdateIsDownloadedAndShownInTheBanner() {
        // Publishes version 99.0.0 for the update check that follows.
        libc.setenv("REMOTE_STANDIN_UPDATE", "99.0.0", 1)
        val updates = startedApp().updates
        // checkForUpdates returns a job that is joined on the test thread; the version is still
        // polled afterwards, as the download may finish on other threads.
        runBlocking { updates.checkForUpdates().join() }
        waitFor { updates.getUpdateVersion() != null }
        val activity = mainScreen()
        assertNotNull(findText(activity.window.decorView, activity.getString(R.string.sr_update_available, "99.0.0")))
    }

    /**
     * With no version published, the check must leave no update version and the main screen must
     * show no Install text.
     */
    @Test
    fun noPublishedUpdateShowsNoBanner() {
        val updates = startedApp().updates
        runBlocking { updates.checkForUpdates().join() }
        val activity = mainScreen()
        assertNull(updates.getUpdateVersion())
        assertNull(findText(activity.window.decorView, activity.getString(R.string.sr_install)))
    }
}
