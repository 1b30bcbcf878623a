/*
 * Tests the pairing sheet, opened from the empty device list and driven by typing digits into its
 * code field. setStandInEnv sets the hosts the core can pair with, written as name=code, so
 * "Desk=123456" accepts 123456 and an empty value offers no computer. After each typed code the
 * sheet passes through CheckingState to a paired, mismatch, no-computer or too-many-codes state,
 * and type() waits for that result.
 */
package app.ui

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.StreamActivity
import org.velratra.remote.findText
import org.velratra.remote.idleUntil
import org.velratra.remote.screenText
import org.velratra.remote.core.setStandInEnv
import org.velratra.remote.startLauncher

@RunWith(RobolectricTestRunner::class)
class PairingDialogTest {
    private lateinit var activity: MainActivity
    private lateinit var dialog: PairingDialog

    /** Starts the app with [hosts] in pairing mode and opens the sheet from the empty list's "Enter code". */
    private fun openPairing(hosts: String) {
        // Set before the launcher starts, so the core sees these hosts when the sheet checks a
        // code.
        setStandInEnv("REMOTE_STANDIN_HOSTS", hosts)
        activity = startLauncher()
        findText(activity.window.decorView, activity.getString(R.string.enter_code))!!.performClick()
        // The sheet opened by the Enter code click is the latest dialog.
        dialog = ShadowDialog.getLatestDialog() as PairingDialog
    }

    /** Types [digits] after what the field holds, as a keyboard would, and waits for the check. */
    private fun type(digits: String) {
        dialog.codeInput.append(digits)
        // Waits for the check to finish, whatever its result.
        idleUntil { dialog.pairState !is CheckingState }
    }

    @Test
    fun rightCodePairsAndTheListShowsItThenConnectNowOpensTheStream() {
        openPairing("Desk=123456")
        type("123456")
        val device = (dialog.pairState as PairedState).device
        assertEquals("Desk", device.name)
        findText(dialog.window!!.decorView, activity.getString(R.string.connect_now))!!.performClick()
        idleUntil { "Desk" in screenText(activity) }
        assertTrue(!dialog.isShowing)
        // Advancing the looper clock by 400 ms lets the delayed start of the stream run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val stream = shadowOf(activity).nextStartedActivity
        assertEquals(StreamActivity::class.java.name, stream.component!!.className)
        // The stream is started with the paired device's id as its host extra.
        assertEquals(device.id, stream.getStringExtra("host"))
    }

    @Test
    fun wrongCodeShowsMismatchThenRightCodePairs() {
        openPairing("Desk=123456")
        type("654321")
        assertTrue(dialog.pairState is MismatchState)
        assertTrue(activity.getString(R.string.code_mismatch) in screenText(activity))
        type("123456")
        assertTrue(dialog.pairState is PairedState)
    }

    @Test
    fun noComputerInPairingModeShowsNoComputerThenTryANewCodeChecksAgain() {
        openPairing("")
        type("123456")
        assertTrue(dialog.pairState is NoComputerState)
        // Changing the hosts and pressing Try a new code lets the next code find the computer.
        setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=123456")
        findText(dialog.window!!.decorView, activity.getString(R.string.try_new_code))!!.performClick()
        type("123456")
        assertTrue(dialog.pairState is PairedState)
    }

    @Test
    fun whileCheckingTheSheetStaysAndDismissingItCancelsTheCheck() {
        openPairing("Desk=123456")
        dialog.codeInput.append("654321")
        assertTrue(dialog.pairState is CheckingState)
        // While a check runs, a tap beside the sheet must not close it, and the sheet is not
        // cancelable.
        dialog.root.performClick() // a tap beside the sheet
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        idleUntil { dialog.pairState is MismatchState }

        // Closed as the right code is typed: the dismissal runs before the check starts.
        dialog.dismiss()
        dialog.codeInput.append("123456")
        // Even two seconds later the check never finishes and nothing gets paired, because the
        // sheet was already dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.pairState is CheckingState)
        assertTrue(activity.app.client!!.paired().isEmpty())
    }

    @Test
    fun thirdWrongCodeGivesTooManyCodes() {
        openPairing("Desk=123456")
        type("111111")
        type("222222")
        // After two wrong codes the sheet still reports a plain mismatch.
        assertTrue(dialog.pairState is MismatchState)
        type("333333")
        // The third wrong code in a row gives the too-many-codes state.
        assertTrue(dialog.pairState is TooManyCodesState)
    }
}
