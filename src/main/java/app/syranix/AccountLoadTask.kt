package app.syranix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.velratra.remote.core.SyraNixAccountInfo
import org.velratra.remote.core.SyraNixException

/**
 * Loads the account into the manager: signed in with its info and nodes, or signed out when the
 * core answers "not_signed_in"; other failures leave the state as it was.
 */
class AccountLoadTask(
    private val manager: SyraNixManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.loading = true
        val result = manager.call { it.account() }
        manager.loading = false
        when {
            result is SyraNixAccountInfo -> manager.markSignedIn(result)
            result is SyraNixException.Code && result.code == "not_signed_in" -> manager.markSignedOut()
        }
        manager.notifyListeners()
    }
}

/** Keeps a signed-in account's info, and its nodes when it gives any. */
internal fun SyraNixManager.markSignedIn(info: SyraNixAccountInfo) {
    hasAccount = true
    signedIn = true
    accountInfo = info
    val given = info.nodes
    if (!given.isNullOrEmpty() && given != nodes) {
        nodes = given
        save()
    }
}

/** Clears the signed-in state; the account stays known, so the "not signed in" notice shows. */
internal fun SyraNixManager.markSignedOut() {
    hasAccount = true
    signedIn = false
    accountInfo = null
    usage = null
}
