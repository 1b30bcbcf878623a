/*
 * Checks the first-run language picker on MainActivity: picking Deutsch and pressing continue must
 * close the dialog, save "de", set the "language_asked" flag and, once applied, show German text.
 * A second launch must not show the picker again.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.applyAppLanguages
import org.velratra.remote.visibleText

@RunWith(RobolectricTestRunner::class)
class LanguageDialogTest {
    /**
     * Depth-first search for the first TextView whose text equals the given string.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun continueAppliesAndRemembersThePickAndTheDialogDoesNotComeBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() also asserts that exactly one language dialog opened on the first start.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<LanguageDialog>().single()
        // The option row is the text's parent.
        (find(dialog.optionsContainer, "Deutsch")!!.parent as View).performClick()
        find(dialog.content, activity.getString(R.string.continue_))!!.performClick()
        // Idling runs the work the continue click posted to the main looper before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals("de", LocaleHelper.getSavedLanguage(activity))
        assertTrue(activity.getSharedPreferences("remote", 0).getBoolean("language_asked", false))
        // As the system applies the pick, the screen shows German.
        assertTrue("Code eingeben" in visibleText(applyAppLanguages(activity).window.decorView))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The shown-dialog list keeps the dialog from the first launch, so a count of one means
        // the second launch opened none.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<LanguageDialog>().size)
    }
}
