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
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.core.SyraNixNode
import org.velratra.remote.core.SyraNixNotice

/** The SyraNix and update parts of the main screen and the settings page. */
@RunWith(RobolectricTestRunner::class)
class MainScreenSyraNixTest {
    @After
    fun unpublish() {
        libc.unsetenv("REMOTE_STANDIN_UPDATE")
    }

    private fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun notSignedInPutsTheBannerWithSignInOnTheMainScreen() {
        val manager = startedApp().syraNix
        manager.mode = RouteMode.SyraNix
        manager.scope.launch(block = AccountLoadStarter(manager, null))
        waitFor { manager.status?.code == "not_signed_in" }
        val activity = mainScreen()
        val root = activity.window.decorView
        assertNotNull(findText(root, activity.getString(R.string.sr_notice_not_signed_in)))
        val before = TrackedDialog.openDialogs.toSet()
        findText(root, activity.getString(R.string.sr_sign_in))!!.performClick()
        assertTrue((TrackedDialog.openDialogs - before).any { it is SignInDialog && it.isShowing })
    }

    @Test
    fun anOfferUpdatesNodesAndItsRelayTimeUsedNoticeIsAWarningBannerWithoutAButton() {
        val app = startedApp()
        val manager = app.syraNix
        manager.mode = RouteMode.SyraNix
        val nodes = listOf(SyraNixNode(3u, "Paris", "FR"))
        SyraNixOfferListener(manager).onOffer(SyraNixNotice("relay_time_used", null, 500u), nodes)
        waitFor { manager.status?.code == "relay_time_used" }
        assertEquals(nodes, manager.nodes)
        assertTrue(app.getSharedPreferences("syranix", 0).getString("nodes", "")!!.contains("Paris"))
        val activity = mainScreen()
        val root = activity.window.decorView
        assertNotNull(findText(root, activity.getString(R.string.sr_notice_used, "500")))
        assertNull(findText(root, activity.getString(R.string.sr_sign_in)))
        // An offer without a notice clears it; an empty node list keeps the nodes.
        SyraNixOfferListener(manager).onOffer(null, emptyList<SyraNixNode>())
        waitFor { manager.status == null }
        assertEquals(nodes, manager.nodes)
    }

    @Test
    fun signingInWithTheMailedCodeShowsTheAccountInSettings() {
        val app = startedApp()
        app.syraNix.mode = RouteMode.SyraNix
        val activity = mainScreen()
        val settings = ServerSettingsDialog(activity, app.prefs)
        settings.show()
        findText(settings.content, activity.getString(R.string.sr_sign_in))!!.performClick()
        val signIn = TrackedDialog.openDialogs.filterIsInstance<SignInDialog>().last()
        first(signIn.content, EditText::class.java)!!.setText("ada@example.com")
        findText(signIn.content, activity.getString(R.string.sr_send))!!.performClick()
        waitFor { signIn.codeInput.parent != null && !signIn.sending }
        signIn.codeInput.setText(mailedCode("ada@example.com"))
        waitFor { !signIn.isShowing }
        assertNotNull(findText(settings.content, "ada@example.com"))
    }

    @Test
    fun aPublishedUpdateIsDownloadedAndShownInTheBanner() {
        libc.setenv("REMOTE_STANDIN_UPDATE", "99.0.0", 1)
        val updates = startedApp().updates
        runBlocking { updates.checkForUpdates().join() }
        waitFor { updates.getUpdateVersion() != null }
        val activity = mainScreen()
        assertNotNull(findText(activity.window.decorView, activity.getString(R.string.sr_update_available, "99.0.0")))
    }

    @Test
    fun noPublishedUpdateShowsNoBanner() {
        val updates = startedApp().updates
        runBlocking { updates.checkForUpdates().join() }
        val activity = mainScreen()
        assertNull(updates.getUpdateVersion())
        assertNull(findText(activity.window.decorView, activity.getString(R.string.sr_install)))
    }
}
