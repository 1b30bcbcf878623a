package app.syranix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.velratra.remote.core.SyraNixAccountInfo
import org.velratra.remote.core.SyraNixException

/**
 * Checks the mailed [code]: signed in, the dialog is done; a refused code shows its error and the
 * boxes are cleared for another try.
 */
class SignInVerifyTask(
    private val dialog: SignInDialog,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = dialog.manager
        val result = manager.call { it.signInVerify(code) }
        dialog.sending = false
        if (result is SyraNixAccountInfo) {
            manager.markSignedIn(result)
            manager.notifyListeners()
            SignInAction(dialog, 4).invoke()
        } else {
            dialog.errorCode = (result as? SyraNixException.Code)?.code ?: "other"
            dialog.codeInput.setText("")
            dialog.renderCodeBoxes()
        }
    }
}
