package org.velratra.remote.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.velratra.remote.core.FfiConverterOptionalTypeSyraNixNotice.INSTANCE as FfiConverterOptionalTypeSyraNixNotice
import org.velratra.remote.core.FfiConverterSequenceTypeSyraNixNode.INSTANCE as FfiConverterSequenceTypeSyraNixNode
import org.velratra.remote.core.UniffiLib.INSTANCE as UniffiLib
import org.velratra.remote.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler

public open class SyraNixListenerImpl: Disposable, AutoCloseable, SyraNixListener
 {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // If the object becomes unreachable without destroy(), the cleaner still frees the handle.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object without a connected Rust object. Any attempt to
     * actually call through an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the object's own reference. Reaching 0 frees the handle, and after that no
    // new call may start.
    private val callCounter: AtomicLong = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A NoHandle object holds nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_free_smartroutelistener(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs here only when no call is in flight; otherwise the last finishing call runs
                // clean.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // Lets use {} and try-with-resources release the handle through the same single-shot
        // destroy().
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuse instead of wrapping, since a wrapped negative count would never reach the
            // zero test.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a cloned handle, never this.handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_remote_core_fn_clone_smartroutelistener(this.handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    // Throws IllegalStateException once destroyed; notice may be null, nodes may be empty.
    override fun `onOffer`(`notice`: SyraNixNotice?, `nodes`: List<SyraNixNode>) = 
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_remote_core_fn_method_smartroutelistener_on_offer(it,
        FfiConverterOptionalTypeSyraNixNotice.lower(`notice`),
        FfiConverterSequenceTypeSyraNixNode.lower(`nodes`),
        status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }

    companion object
}
