package app.syranix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.velratra.remote.core.SyraNixAccount

/**
 * Runs [action] on the manager's account (on the main thread, see [SyraNixManager.withAccount]) and
 * returns its result, or the exception it threw; null while the core has given no account yet.
 * Offers leave the node list alone while the call is pending.
 */
class SafeAccountCall(
    private val manager: SyraNixManager,
    private val action: suspend (SyraNixAccount) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val account = manager.account ?: return null
        manager.pending = true
        return try {
            action(account)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        } finally {
            manager.pending = false
        }
    }
}

/** [SyraNixManager.withAccount] with a Kotlin suspend block. */
@Suppress("UNCHECKED_CAST")
suspend fun SyraNixManager.call(action: suspend (SyraNixAccount) -> Any?): Any? =
    withAccount(action as (Any?, Any?) -> Any?)
