package app.syranix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Signs out through the core and clears the signed-in state; the settings page redraws. */
class SignOutTask(
    private val builder: SyraNixViewBuilder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = builder.manager
        if (manager.call { it.signOut() } !is Exception) {
            manager.markSignedOut()
            manager.notifyListeners()
        }
    }
}
