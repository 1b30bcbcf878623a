package org.velratra.remote.core

/**
 * A ClientListener that lives on the native side (even handle), called through the library and
 * freed when this wrapper is collected.
 */
open class ClientListenerImpl(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, val handle: Long) : ClientListener {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.INSTANCE.`getCLEANER$app_release`().register(this, UniffiCleanAction(handle))

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_free_clientlistener(handle, it) }
    }

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_clone_clientlistener(handle, it) }

    override fun onEvent(event: RemoteEvent) = uniffiRustCall {
        UniffiLib.INSTANCE.uniffi_remote_core_fn_method_clientlistener_on_event(uniffiCloneHandle(), FfiConverterTypeRemoteEvent.INSTANCE.lower(event), it)
    }
}
