/*
 * Wraps a key store that lives in the native library: each method clones the held handle, lowers
 * its arguments into native form, makes the call through uniffiRustCall and lifts the result. The
 * held handle itself is released by the registered cleaner once the wrapper becomes unreachable.
 */
package org.velratra.remote.core

/**
 * A KeyStore that lives on the native side (even handle), called through the library and freed
 * when this wrapper is collected.
 */
open class KeyStoreImpl(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, val handle: Long) : KeyStore {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.INSTANCE.`getCLEANER$app_release`().register(this, UniffiCleanAction(handle))

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_free_keystore(handle, it) }
    }

    /**
     * Each method below passes a clone rather than handle itself, leaving the original for the
     * cleaner to free.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_clone_keystore(handle, it) }

    /**
     * Null comes back when the optional result's tag byte is 0.
     */
    override fun load(key: String): ByteArray? = FfiConverterOptionalByteArray.INSTANCE.lift(uniffiRustCall {
        UniffiLib.INSTANCE.uniffi_remote_core_fn_method_keystore_load(uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), it)
    })

    override fun remove(key: String) = uniffiRustCall {
        UniffiLib.INSTANCE.uniffi_remote_core_fn_method_keystore_remove(uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), it)
    }

    override fun save(key: String, value: ByteArray): Boolean = FfiConverterBoolean.INSTANCE.lift(uniffiRustCall {
        UniffiLib.INSTANCE.uniffi_remote_core_fn_method_keystore_save(uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), FfiConverterByteArray.INSTANCE.lower(value), it)
    })
}
