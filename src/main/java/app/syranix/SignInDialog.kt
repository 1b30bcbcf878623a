/*
 * Drives SyraNix sign-in through two screens that share one content area: showEmailStep and
 * showCodeStep each clear it and rebuild it, moving the long-lived errorView and six code boxes
 * into the new layout. requestCode launches its core call on coroutineScope, which dismissal
 * cancels through SignInAction 0. errorCode is the shared state between steps: requestCode and
 * SignInVerifyTask set it on failure, and renderError and renderCodeBoxes read it to pick the
 * message and the box outlines.
 */
package app.syranix

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ButtonStyle
import app.ui.CodeTextWatcher
import app.ui.DialogCallback
import app.ui.TextStyle
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.velratra.remote.R
import org.velratra.remote.core.SyraNixException

/**
 * SyraNix sign-in: an email step ([requestCode] has the core mail a code), then a code step with six
 * boxes over one hidden field, as in the pairing sheet; six digits start [SignInVerifyTask].
 * [dismissDisabled] makes it part of the first-run flow: it can't be cancelled and Back runs [onBack].
 */
class SignInDialog @JvmOverloads constructor(
    activity: Activity,
    @JvmField val dismissDisabled: Boolean = false,
    @JvmField val onBack: () -> Any? = {},
    @JvmField val onDone: () -> Any? = {},
) : TrackedDialog(activity) {
    @JvmField val manager: SyraNixManager = AppUtils.getApp(activity).syraNix
    @JvmField val coroutineScope: CoroutineScope = MainScope()
    @JvmField var email = ""
    // A code from SyraNixException.Code, or "other" for any other failure; null hides the error
    // line and gives the boxes their normal outline.
    @JvmField var errorCode: String? = null
    // While true, requestCode returns at once; SignInVerifyTask also clears it when its call ends.
    @JvmField var sending = false
    @JvmField val codeInput = EditText(activity)
    // Created once and re-parented on each code step, so they keep their styling across rebuilds.
    private val codeViews = List(6) { TextView(activity) }
    private val errorView = TextView(activity)

    init {
        // Dismissal cancels coroutineScope, so a pending send or verify stops instead of updating
        // a closed dialog.
        onDismissAction = SignInAction(this, 0)
        setCancelable(!dismissDisabled)
        codeInput.inputType = InputType.TYPE_CLASS_NUMBER
        codeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        codeInput.setAutofillHints("emailOTPCode")
        codeInput.background = null
        codeInput.setTextColor(Color.TRANSPARENT)
        codeInput.isCursorVisible = false
        // Nearly invisible yet laid over the boxes in the same cell, so a tap on any box lands on
        // this field.
        codeInput.alpha = 0.011f
        codeInput.contentDescription = activity.getString(R.string.sr_code)
        codeInput.addTextChangedListener(CodeTextWatcher(this, 2))
        for (box in codeViews) {
            box.gravity = Gravity.CENTER
            box.textSize = 26f
            box.setTextColor(activity.getColor(R.color.text))
            // Screen readers skip the boxes and meet the hidden field with its content description
            // instead.
            box.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        errorView.setTextColor(activity.getColor(R.color.danger))
        showEmailStep(this)
    }

    /** Asks the core to mail a code to [email]; sent, the code step shows, else the error. */
    fun requestCode(email: String, resend: Boolean) {
        if (sending) return
        sending = true
        this.email = email.trim()
        errorCode = null
        coroutineScope.launch {
            // The email parameter shadows the property, so the qualified name is needed to send
            // the trimmed address.
            val result = manager.call { it.signInStart(this@SignInDialog.email) }
            sending = false
            // Unit means the code was mailed; otherwise the result is null (no account yet) or the
            // caught exception.
            if (result is Unit) {
                showCodeStep()
            } else {
                errorCode = (result as? SyraNixException.Code)?.code ?: "other"
                // A failed resend stays on the code step and just redraws with the error; a failed
                // first send rebuilds the email step, which shows it.
                if (resend) renderCodeBoxes() else showEmailStep(this@SignInDialog)
            }
        }
    }

    private fun showCodeStep() {
        content.removeAllViews()
        addSection(addHeading(context.getString(R.string.sr_enter_code)), 0)
        addSection(kit.createTextView(context.getString(R.string.sr_code_sent, email), TextStyle.Sub, R.color.text2), 6)
        val row = LinearLayout(context)
        codeViews.forEachIndexed { i, box ->
            (box.parent as? ViewGroup)?.removeView(box)
            val params = LinearLayout.LayoutParams(0, kit.dpToPx(56), 1f)
            // The wider gap before the fourth box splits the code into two groups of three: gaps
            // are 8, 8, 14, 8, 8 dp.
            if (i > 0) params.marginStart = kit.dpToPx(if (i == 3) 14 else 8)
            row.addView(box, params)
        }
        val cell = FrameLayout(context)
        cell.addView(row, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        codeInput.setText("")
        cell.addView(codeInput, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, kit.dpToPx(56)))
        addSection(cell, 18)
        addError()
        addSection(kit.createButtonRow(
            kit.createButton(context.getString(R.string.sr_change_email), ButtonStyle.Secondary, onClick = SignInAction(this, 3)),
            kit.createButton(context.getString(R.string.sr_resend), ButtonStyle.Secondary, onClick = SignInAction(this, 2)),
        ), 22)
        renderCodeBoxes()
        codeInput.requestFocus()
    }

    private fun addError() {
        (errorView.parent as? ViewGroup)?.removeView(errorView)
        addSection(errorView, 10)
    }

    /** Draws the typed digits into the boxes and the error line under them. */
    fun renderCodeBoxes() {
        val code = codeInput.text
        codeViews.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            val background = GradientDrawable()
            background.setColor(context.getColor(R.color.input))
            background.cornerRadius = kit.dpToPxFloat(12)
            // An error outlines every box in the danger colour; otherwise only the box at index
            // code.length, the next to fill, gets the accent stroke, so with six digits typed none
            // is outlined.
            val stroke = if (errorCode != null) R.color.danger else if (i == code.length) R.color.accent_ink else null
            if (stroke != null) background.setStroke(kit.dpToPx(1.5f), context.getColor(stroke))
            box.background = background
        }
        renderError()
    }

    private fun renderError() {
        // Only "code_wrong" has its own message; every other code, "other" included, gets the
        // generic one.
        errorView.text = context.getString(if (errorCode == "code_wrong") R.string.sr_e_code_wrong else R.string.sr_e_other)
        errorView.visibility = if (errorCode != null) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField var defaultMode = 0

        /** The first step: the email field with Send, and Cancel (Back in the first-run flow). */
        @JvmStatic
        fun showEmailStep(dialog: SignInDialog) {
            // with(dialog) makes the dialog the receiver, so the body reads its members as an
            // instance method would.
            with(dialog) {
            content.removeAllViews()
            addSection(addHeading(context.getString(R.string.sr_sign_in)), 0)
            addSection(kit.createTextView(context.getString(R.string.sr_sign_in_sub), TextStyle.Sub, R.color.text2), 6)
            val field = EditText(context)
            field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            field.setHint(R.string.sr_email)
            // Prefilled with the last address, so Change email and a failed send keep what was
            // typed.
            field.setText(email)
            field.setOnEditorActionListener(EmailEditorListener(this, field))
            addSection(field, 16)
            addError()
            renderError()
            val send = kit.createButton(context.getString(R.string.sr_send), ButtonStyle.Primary, onClick = DialogCallback(this, field, 8))
            field.addTextChangedListener(EmailTextWatcher(send, field, this))
            // Needs an '@' after the first character: "a@b" enables Send, "@b" does not.
            send.isEnabled = field.text.indexOf('@') > 0
            send.alpha = if (send.isEnabled) 1f else 0.5f
            val back = context.getString(if (dismissDisabled) R.string.sr_back else R.string.cancel)
            addSection(kit.createButtonRow(kit.createButton(back, ButtonStyle.Secondary, onClick = SignInAction(this, 1)), send), 22)
            field.requestFocus()
            }
        }
    }
}
