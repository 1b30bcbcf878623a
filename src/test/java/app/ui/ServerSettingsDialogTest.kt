/*
 * Tests ServerSettingsDialog and server links opened from outside the app, on a MainActivity
 * started past the first-run dialogs in own-server mode. Helpers flatten the view tree in
 * pre-order, parents before children, so picking the last match finds the innermost or latest
 * view. Links come from link(), which encodes the URL, certificate and token as query parameters.
 * Tests check results both in the raw SharedPreferences and through app.prefs.loadServerConfig and
 * app.buildClientSettings.
 */
package app.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.syranix.RouteMode
import app.syranix.SignInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.velratra.remote.App
import org.velratra.remote.MainActivity
import org.velratra.remote.R

@RunWith(RobolectricTestRunner::class)
class ServerSettingsDialogTest {
    /**
     * Getters read the application on every use instead of keeping it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * The cast shows that app.prefs.context holds the SharedPreferences the tests read and write
     * directly.
     */
    private val prefs get() = app.prefs.context as SharedPreferences

    /**
     * Pre-order list of a view and everything under it, with the root first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun click(root: View, text: Int) {
        val label = app.getString(text)
        // Among clickable views with the label, the last in pre-order is taken, which picks the
        // later one when the label shows more than once.
        views(root).last { it is TextView && it.text.toString() == label && it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the innermost clickable row holding [text]. */
    private fun clickRow(root: View, text: String) {
        // A descendant comes after its ancestors in pre-order, so the last clickable view whose
        // subtree holds the text is the innermost row.
        views(root).last { it.isClickable && views(it).any { v -> v is TextView && v.text.toString() == text } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(root: View, text: String) = views(root).any { it is TextView && it.text.toString() == text }

    /** Starts the main screen past the first-run dialogs, with the core client up. */
    private fun start(intent: Intent? = null): ActivityController<MainActivity> {
        // Marking the language as asked and saving the own-server mode, in the preferences and on
        // the manager, keeps the first-run dialogs from opening.
        prefs.edit().putBoolean("language_asked", true).commit()
        app.getSharedPreferences("syranix", 0).edit().putString("mode", RouteMode.Own.key).commit()
        app.syraNix.mode = RouteMode.Own
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the activity has its core client; the loop also ends
        // when time runs out.
        while (controller.get().client == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return controller
    }

    private fun openSettings(): ServerSettingsDialog {
        val dialog = ServerSettingsDialog(start().get(), app.prefs)
        dialog.show()
        return dialog
    }

    private fun enterLink(dialog: ServerSettingsDialog, text: String) {
        click(dialog.content, R.string.add_server_menu)
        // single() also asserts that the entry step shows exactly one text field.
        views(dialog.content).filterIsInstance<EditText>().single().setText(text)
        click(dialog.content, R.string.continue_)
    }

    @Test
    fun addedLinkIsSavedAndHandedToTheCore() {
        val dialog = openSettings()
        enterLink(dialog, LINK)
        click(dialog.content, R.string.add)
        assertFalse(dialog.isShowing)
        // The settings built for the core carry the URL, certificate and token decoded from the
        // link.
        val settings = app.buildClientSettings()
        assertEquals(URL, settings.rendezvousUrl)
        assertEquals(CA, settings.rendezvousCaPem)
        assertEquals(TOKEN, settings.rendezvousToken)
    }

    @Test
    fun textThatIsNotALinkShowsTheErrorAndSavesNothing() {
        val dialog = openSettings()
        // A plain web address is not a server link, so the error shows, the dialog stays open and
        // no URL is saved.
        enterLink(dialog, "https://example.org/")
        val error = views(dialog.content).first { it is TextView && it.text.toString() == app.getString(R.string.not_a_link) }
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(dialog.isShowing)
        assertNull(prefs.getString("server_url", null))
    }

    @Test
    fun removeClearsTheServer() {
        prefs.edit().putString("server_url", URL).putString("server_ca", CA).putString("server_token", TOKEN).commit()
        val dialog = openSettings()
        click(dialog.content, R.string.remove)
        // The first click opens a further Remove; as click takes the last match, the second press
        // reaches it and clears the server.
        click(dialog.content, R.string.remove)
        assertFalse(dialog.isShowing)
        assertNull(app.prefs.loadServerConfig())
    }

    @Test
    fun officialLinkFromOutsideIsSavedAfterTheConfirmation() {
        // An official link opened from outside saves nothing until Connect is pressed in the
        // confirmation dialog.
        start(Intent(Intent.ACTION_VIEW, Uri.parse(OFFICIAL_LINK)))
        assertNull(prefs.getString("server_url", null))
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        click(confirm.window!!.decorView, R.string.connect)
        assertEquals(OFFICIAL_URL, app.prefs.loadServerConfig()!!.url)
    }

    @Test
    fun otherLinkFromOutsideOpensThePreviewAndABadLinkToasts() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(LINK)))
        val preview = ShadowDialog.getLatestDialog() as ServerSettingsDialog
        assertTrue(preview.isShowing && shows(preview.content, URL))
        assertNull(prefs.getString("server_url", null))
        // A link whose url parameter is not a web address only gives a toast.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sodium-remote://server?url=nothing")))
        assertEquals(app.getString(R.string.not_a_link), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeTakesAPastedLinkByTheKeyboardsGoAndSavesOnlyAfterAdd() {
        prefs.edit().putString("server_url", URL).putString("server_ca", CA).putString("server_token", TOKEN).commit()
        val dialog = openSettings()
        click(dialog.content, R.string.change)
        // The clipboard text has spaces before it and a newline after, and empty certificate and
        // token, so the paste must tolerate them.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "  " + link(OTHER_URL, "", "") + "\n"))
        click(dialog.content, R.string.paste)
        views(dialog.content).filterIsInstance<EditText>().single().onEditorAction(EditorInfo.IME_ACTION_GO)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows(dialog.content, OTHER_URL))
        // The preview shows the new URL, but the saved config stays on the old one until Add is
        // pressed.
        assertEquals(URL, app.prefs.loadServerConfig()!!.url)
        click(dialog.content, R.string.add)
        assertEquals(ServerConfig(OTHER_URL, "", ""), app.prefs.loadServerConfig())
    }

    @Test
    fun gameModeRowSavesAndTheLanguagePickerReopensAfterTheRecreation() {
        val controller = start()
        // Settings are opened through the main screen's button, found by its content description.
        views(controller.get().window.decorView).first { it.contentDescription == app.getString(R.string.settings) }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ServerSettingsDialog
        clickRow(dialog.content, app.getString(R.string.game_mode))
        assertTrue(prefs.getBoolean("game_mode", false))
        clickRow(dialog.content, app.getString(R.string.app_language))
        clickRow(dialog.content, "Deutsch")
        assertEquals("de", LocaleHelper.getSavedLanguage(app))
        assertTrue(dialog.showingLanguage)
        // After the activity is recreated, a new settings dialog must open and show the language
        // page again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = ShadowDialog.getLatestDialog() as ServerSettingsDialog
        assertTrue(reopened !== dialog && reopened.isShowing && reopened.showingLanguage)
    }

    @Test
    fun switchingBetweenSyraNixAndTheOwnServerSavesTheModeToastsAndRedraws() {
        val dialog = openSettings()
        clickRow(dialog.content, app.getString(R.string.sr_use_syranix))
        assertEquals("syranix", app.getSharedPreferences("syranix", 0).getString("mode", null))
        assertEquals(app.getString(R.string.server_next_time), ShadowToast.getTextOfLatestToast())
        assertTrue(shows(dialog.content, app.getString(R.string.sr_use_own)))
        (ShadowDialog.getLatestDialog() as SignInDialog).dismiss()
        // The toast is reset so the next check can only see a toast from the switch back.
        ShadowToast.reset()
        clickRow(dialog.content, app.getString(R.string.sr_use_own))
        assertEquals("own", app.getSharedPreferences("syranix", 0).getString("mode", null))
        assertEquals(app.getString(R.string.server_next_time), ShadowToast.getTextOfLatestToast())
        assertTrue(shows(dialog.content, app.getString(R.string.no_server)))
    }

    companion object {
        const val URL = "https://relay.example.org:8443"
        const val CA = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----"
        const val TOKEN = "tok-123"
        const val OFFICIAL_URL = "https://rendezvous.syranix.net"
        const val OTHER_URL = "https://other.example.net"
        val LINK = link(URL, CA, TOKEN)
        val OFFICIAL_LINK = link(OFFICIAL_URL, "", "tok-9")

        /**
         * Each parameter is encoded separately, so the certificate's newlines and the URL's colon
         * and slashes survive the trip.
         */
        fun link(url: String, ca: String, token: String) =
            "sodium-remote://server?url=${Uri.encode(url)}&ca=${Uri.encode(ca)}&token=${Uri.encode(token)}"
    }
}
