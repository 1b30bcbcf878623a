/*
 * Wraps a native account object, reached through a Long handle, in a Kotlin class that forwards
 * each call across the foreign-function boundary. Arguments are lowered by the FfiConverter
 * objects, the native function runs on a cloned handle, the call status is checked, and results
 * are lifted back into Kotlin types. Suspend methods pass matching poll, complete and free
 * functions to uniffiRustCallAsync. A call counter that starts at 1 and a destroyed flag are
 * shared by destroy and callWithHandle, so the cleaner runs only after the owner's reference and
 * every running call have been released.
 */
package org.velratra.remote.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.velratra.remote.core.FfiConverterOptionalTypeKeyStore.INSTANCE as FfiConverterOptionalTypeKeyStore
import org.velratra.remote.core.FfiConverterSequenceTypeSyraNixNode.INSTANCE as FfiConverterSequenceTypeSyraNixNode
import org.velratra.remote.core.FfiConverterString.INSTANCE as FfiConverterString
import org.velratra.remote.core.FfiConverterTypeKeyStore.INSTANCE as FfiConverterTypeKeyStore
import org.velratra.remote.core.FfiConverterTypeSyraNixAccountInfo.INSTANCE as FfiConverterTypeSyraNixAccountInfo
import org.velratra.remote.core.FfiConverterTypeSyraNixListener.INSTANCE as FfiConverterTypeSyraNixListener
import org.velratra.remote.core.FfiConverterTypeSyraNixSettings.INSTANCE as FfiConverterTypeSyraNixSettings
import org.velratra.remote.core.UniffiLib.INSTANCE as UniffiLib
import org.velratra.remote.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler
import org.velratra.remote.core.UniffiWithHandle.INSTANCE as UniffiWithHandle

/**
 * Instances come either from the native constructor, from an existing handle, or from NoHandle
 * with no native object behind them.
 */
@Suppress("NAME_SHADOWING") open class SyraNixAccount: Disposable, AutoCloseable, SyraNixAccountInterface{

    constructor(clientStore: KeyStore, store: KeyStore?, name: String, listener: SyraNixListener) :
            this(UniffiWithHandle, 
    run {
    val status = UniffiRustCallStatus()
    // Each argument is lowered to its FFI form, and the native constructor fills status with any
    // error.
    val newHandle = UniffiLib.uniffi_remote_core_fn_constructor_smartrouteaccount_new(FfiConverterTypeKeyStore.lower(clientStore), FfiConverterOptionalTypeKeyStore.lower(store), FfiConverterString.lower(name), FfiConverterTypeSyraNixListener.lower(listener), status)
    // This throws SyraNixException on failure, so no object is built around a failed handle.
    uniffiCheckCallStatus(SyraNixException.ErrorHandler, status)
    newHandle
})
    



    /**
    * @suppress
    */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registering here ties the native free to this object, so the handle is released by
        // UniffiCleanAction when clean() is called or the cleaner acts on an unreachable object.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
    * @suppress
    */
    constructor(noHandle: NoHandle) {
        // A zero handle marks an object with nothing behind it: uniffiCloneHandle throws for it,
        // and UniffiCleanAction returns early.
        this.handle = 0
        this.cleanable = null
    }


    /**
    * @suppress
    */
    val handle: Long
    /**
    * @suppress
    */
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * The initial 1 is the owner's reference, and each running callWithHandle adds one. For
     * example, two calls in progress give 3; destroy drops it to 2, and the call that finishes
     * last brings it to 0 and cleans.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This is reached only when no call is in progress; otherwise the last finishing
                // call in callWithHandle does the cleaning.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // close and destroy end the same way, and a second call does nothing because of the
        // compareAndSet in destroy.
        this.destroy()
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    // Keeps the object alive by holding the call counter up while the block runs on a cloned handle.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // The loop retries when another thread changes the count between get and compareAndSet.
        while (true) {
            val count = this.callCounter.get()
            // Zero means destroy has already released the last reference, so the native object may
            // be gone.
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                // Incrementing past this value would overflow, so the loop exits and the exception
                // below is thrown.
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The block gets a fresh handle from uniffiCloneHandle rather than
                    // this.handle.
                    return block(this.uniffiCloneHandle())
                } finally {
                    // The decrement sits in finally, so a block that throws still releases its
                    // count and can still trigger cleaning after destroy.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
            }
        }
        throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
    }

    public fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            // A NoHandle object has no native object to clone.
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_remote_core_fn_clone_smartrouteaccount(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    /**
     * callWithHandle only holds the counter while the native method returns a future; the awaiting
     * inside uniffiRustCallAsync happens after that count has been released. The buffer result is
     * lifted into SyraNixAccountInfo, and errors are mapped by SyraNixException.ErrorHandler.
     */
    @Throws(SyraNixException::class)suspend fun account(): SyraNixAccountInfo {
        return uniffiRustCallAsync(
        callWithHandle {
    handle -> UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_account(handle)
},
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeSyraNixAccountInfo.lift(it) },
        // Error FFI converter
        SyraNixException.ErrorHandler
        ,
    )
    }
    

    

    /**
     * This call is synchronous. Its status is checked with the null error handler rather than
     * SyraNixException.ErrorHandler, and the returned buffer is lifted into the node list.
     */
    override fun nodes(): List<SyraNixNode> {
            return FfiConverterSequenceTypeSyraNixNode.lift(callWithHandle {
    
    val status = UniffiRustCallStatus()
    val result = UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_nodes(it, status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    result
})
    }
    

    

    /**
     * The void poll, complete and free functions are used because nothing is returned, so the lift
     * step just yields Unit.
     */
    @Throws(SyraNixException::class)suspend fun sendFeedback(`kind`: kotlin.String, `message`: kotlin.String) {
        uniffiRustCallAsync(
        callWithHandle {
    handle -> UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_send_feedback(handle, FfiConverterString.lower(`kind`), FfiConverterString.lower(`message`))
},
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // Error FFI converter
        SyraNixException.ErrorHandler
        )
    }
    

    

    /**
     * This call is synchronous and lowers the settings before the native call. Failures go through
     * the null error handler.
     */
    override fun setSettings(`settings`: SyraNixSettings) {
            callWithHandle {
    
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_set_settings(it, FfiConverterTypeSyraNixSettings.lower(`settings`), status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
}
    }
    

    

    /**
     * This works like sendFeedback: a void future with SyraNixException errors.
     */
    @Throws(SyraNixException::class)suspend fun signInStart(`input`: kotlin.String) {
        uniffiRustCallAsync(
        callWithHandle {
    handle -> UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_sign_in_start(handle, FfiConverterString.lower(`input`))
},
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // Error FFI converter
        SyraNixException.ErrorHandler
        )
    }
    

    

    /**
     * This follows the same buffer-future path as account and returns the lifted
     * SyraNixAccountInfo.
     */
    @Throws(SyraNixException::class)suspend fun signInVerify(`code`: kotlin.String): SyraNixAccountInfo {
        return uniffiRustCallAsync(
        callWithHandle {
    handle -> UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_sign_in_verify(handle, FfiConverterString.lower(`code`))
},
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeSyraNixAccountInfo.lift(it) },
        // Error FFI converter
        SyraNixException.ErrorHandler
        ,
    )
    }
    

    

    /**
     * This sends only the handle and awaits a void future.
     */
    @Throws(SyraNixException::class)suspend fun signOut() {
        uniffiRustCallAsync(
        callWithHandle {
    handle -> UniffiLib.uniffi_remote_core_fn_method_smartrouteaccount_sign_out(handle, )
},
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // Error FFI converter
        SyraNixException.ErrorHandler
        )
    }
    

    companion object

    /**
    * @suppress
    */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * The cleaner calls this to free the native object through the FFI, and the call status is
         * checked afterwards.
         */
        override fun run() {
            // Objects without a native handle have nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_free_smartrouteaccount(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
