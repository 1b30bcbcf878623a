/*
 * Exercises SyraNix sign-in, sign-out, the welcome choice, picking a relay node and sending
 * feedback, each on a plain Activity. Dialogs are driven by finding views by their text and
 * clicking them, and waitFor polls the main looper because the core answers on its own threads.
 * nativeStderr captures what the native side prints while a click runs, and tests look for
 * substrings in it to confirm which values reached the core. Sign-in codes are computed from the
 * email with mailedCode instead of being read from the screen.
 */
package app.syranix

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.kit.ViewFactory
import app.syranix.SyraNixTestSupport.findText
import app.syranix.SyraNixTestSupport.mailedCode
import app.syranix.SyraNixTestSupport.nativeStderr
import app.syranix.SyraNixTestSupport.startedApp
import app.syranix.SyraNixTestSupport.waitFor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.velratra.remote.R
import org.velratra.remote.core.SyraNixNode

@RunWith(RobolectricTestRunner::class)
class SyraNixTest {
    /**
     * JUnit builds a new instance of the class for every test, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Opens sign-in, sends [email] from the email step and waits for the code step. */
    private fun codeStep(email: String): SignInDialog {
        val dialog = SignInDialog(activity)
        dialog.show()
        SyraNixTestSupport.first(dialog.content, EditText::class.java)!!.setText(email)
        findText(dialog.content, activity.getString(R.string.sr_send))!!.performClick()
        // The code field gaining a parent marks the code step; waiting for sending to end as well
        // keeps typed codes from racing the email request.
        waitFor { dialog.codeInput.parent != null && !dialog.sending }
        return dialog
    }

    @Test
    fun wrongCodeShowsItsErrorAndStaysOnTheCodeStep() {
        val manager = startedApp().syraNix
        val dialog = codeStep("grace@example.com")
        // The wrong code is chosen so it can never equal the mailed one: if the mailed code is
        // 000000 the test types 111111, otherwise 000000.
        val wrong = if (mailedCode("grace@example.com") == "000000") "111111" else "000000"
        dialog.codeInput.setText(wrong)
        waitFor { !dialog.sending }
        assertEquals("code_wrong", dialog.errorCode)
        assertNotNull(findText(dialog.content, activity.getString(R.string.sr_e_code_wrong)))
        // After a wrong code the field is emptied, ready for a new attempt.
        assertEquals("", dialog.codeInput.text.toString())
        assertTrue(dialog.isShowing)
        assertFalse(manager.signedIn)
    }

    @Test
    fun signOutReturnsToSignedOut() {
        val manager = startedApp().syraNix
        val dialog = codeStep("alan@example.com")
        dialog.codeInput.setText(mailedCode("alan@example.com"))
        waitFor { manager.signedIn }
        manager.mode = RouteMode.SyraNix
        // Invoking the handler in SyraNix mode here leads to sign-out, as the wait on signedIn
        // below shows.
        RouteActionHandler(SyraNixViewBuilder(activity, ViewFactory(activity), MainScope(), null), 3).invoke()
        waitFor { !manager.signedIn }
        assertNull(manager.accountInfo)
        assertEquals("not_signed_in", manager.status?.code)
        // The core agrees: loading the account again finds nobody signed in.
        manager.scope.launch(block = AccountLoadTask(manager, null))
        waitFor { !manager.loading }
        assertFalse(manager.signedIn)
    }

    @Test
    fun welcomeChoiceIsSavedAndHandedToTheCore() {
        val app = startedApp()
        var finished = false
        // The callback only records that the first run went on, so the test can tell whether
        // choosing SyraNix holds it back until sign-in.
        val welcome = WelcomeDialog(activity, true) { finished = true }
        welcome.show()
        val before = TrackedDialog.openDialogs.toSet()
        val told = nativeStderr { findText(welcome.content, activity.getString(R.string.continue_))!!.performClick() }
        assertEquals("syranix", app.getSharedPreferences("syranix", 0).getString("mode", null))
        // The trailing space in the expected text keeps a mode value with more digits from
        // matching.
        assertTrue(told, "settings mode=1 " in told)
        assertTrue((TrackedDialog.openDialogs - before).any { it is SignInDialog && it.isShowing })
        assertFalse(finished)
        // Picking the own server instead saves that and goes on with the first run at once.
        val again = WelcomeDialog(activity, true) { finished = true }
        again.show()
        (findText(again.content, activity.getString(R.string.sr_use_own))!!.parent.parent as View).performClick()
        findText(again.content, activity.getString(R.string.continue_))!!.performClick()
        assertEquals("own", app.getSharedPreferences("syranix", 0).getString("mode", null))
        assertTrue(finished)
    }

    @Test
    fun pickingARelayNodeSavesIt() {
        val app = startedApp()
        val manager = app.syraNix
        // Nodes are set on the manager directly, so the menu lists exactly these two without
        // asking the core.
        manager.nodes = listOf(SyraNixNode(7u, "Frankfurt", "DE"), SyraNixNode(9u, "Oslo", "NO"))
        val menu = SyraNixMenu(activity) {}
        menu.show()
        // The node's row is the parent of its name text.
        val told = nativeStderr { (findText(menu.content, "Frankfurt")!!.parent as View).performClick() }
        assertEquals(7, manager.nodeId)
        // The default of -1 makes the check fail if no node was saved at all.
        assertEquals(7, app.getSharedPreferences("syranix", 0).getInt("node", -1))
        // As with the mode, the trailing space stops a longer node id from matching.
        assertTrue(told, "node=7 " in told)
    }

    @Test
    fun feedbackSendsCategoryAndMessage() {
        startedApp()
        val dialog = FeedbackDialog(activity)
        dialog.show()
        findText(dialog.content, activity.getString(R.string.sr_idea))!!.performClick()
        // The message has spaces around it; the core is expected to receive it trimmed, as "Dark
        // mode please" after the category tag.
        dialog.messageField.setText("  Dark mode please ")
        val told = nativeStderr {
            findText(dialog.content, activity.getString(R.string.sr_send))!!.performClick()
            // The wait sits inside nativeStderr so that whatever the core prints while sending is
            // written before stderr is restored.
            waitFor { !dialog.isShowing }
        }
        assertTrue(told, "feedback (idea): Dark mode please" in told)
    }
}
