package org.velratra.remote.core

/**
 * A native LeadStats object, held by its handle and freed when this wrapper is collected.
 */
open class LeadStats(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, val handle: Long) {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.INSTANCE.`getCLEANER$app_release`().register(this, UniffiCleanAction(handle))

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_free_leadstats(handle, it) }
    }

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_clone_leadstats(handle, it) }
}
