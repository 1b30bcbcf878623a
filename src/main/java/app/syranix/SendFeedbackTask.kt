package app.syranix

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the feedback form's category and message; sent closes the form, a failure shows the error line. */
class SendFeedbackTask(
    private val dialog: FeedbackDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val kind = dialog.categories[dialog.selected].first
        val message = dialog.messageField.text.toString().trim()
        val result = dialog.manager.call { it.sendFeedback(kind, message) }
        dialog.sending = false
        if (result is Unit) {
            dialog.dismiss()
        } else {
            dialog.errorView.visibility = View.VISIBLE
            dialog.updateSendEnabled()
        }
    }
}
