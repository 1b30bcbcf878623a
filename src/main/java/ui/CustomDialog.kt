package ui

import android.app.Activity
import android.view.View
import app.ui.ButtonStyle
import app.ui.InfoDialog
import app.ui.PillStyle
import app.ui.TextStyle
import org.rustls.platformverifier.a_2
import org.velratra.remote.R

/**
 * Builds a confirmation sheet: icon, title, message, then the negative and positive buttons side
 * by side. Either button dismisses the sheet; the positive one then runs its action.
 */
class CustomDialog(private val activity: Activity) {
    private val dialog = InfoDialog(activity)
    private val kit = dialog.kit
    private var positive: View? = null
    private var negative: View? = null

    fun setIcon(icon: Int, style: PillStyle): CustomDialog {
        // The icon takes the pill colours of the style.
        val (bg, fg) = kit.pillColors(style)
        dialog.content.addView(kit.createIconCircle(icon, bg, fg))
        return this
    }

    fun setTitle(title: String): CustomDialog {
        dialog.addSection(dialog.addHeading(title), 12)
        return this
    }

    fun setMessage(message: Int): CustomDialog {
        dialog.addSection(kit.createTextView(activity.getString(message), TextStyle.Sub, R.color.text2), 6)
        return this
    }

    fun setPositiveButton(text: Int, tint: Int, onClick: () -> Unit): CustomDialog {
        positive = kit.createButton(activity.getString(text), ButtonStyle.Secondary, onClick = {
            dialog.dismiss()
            onClick()
        }).apply { setTextColor(activity.getColor(tint)) }
        return this
    }

    fun setNegativeButton(text: Int): CustomDialog {
        negative = kit.createButton(activity.getString(text), ButtonStyle.Secondary, onClick = a_2(1, dialog))
        return this
    }

    fun show(): InfoDialog {
        dialog.addSection(kit.createButtonRow(*listOfNotNull(negative, positive).toTypedArray()), 22)
        dialog.show()
        return dialog
    }
}
