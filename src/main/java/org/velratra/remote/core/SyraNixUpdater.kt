package org.velratra.remote.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.velratra.remote.core.FfiConverterOptionalTypeSyraNixUpdateInfo.INSTANCE as FfiConverterOptionalTypeSyraNixUpdateInfo
import org.velratra.remote.core.FfiConverterString.INSTANCE as FfiConverterString
import org.velratra.remote.core.FfiConverterTypeSyraNixUpdate.INSTANCE as FfiConverterTypeSyraNixUpdate
import org.velratra.remote.core.FfiConverterTypeSyraNixUpdateInfo.INSTANCE as FfiConverterTypeSyraNixUpdateInfo
import org.velratra.remote.core.UniffiLib.INSTANCE as UniffiLib
import org.velratra.remote.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler
import org.velratra.remote.core.UniffiWithHandle.INSTANCE as UniffiWithHandle

/**
 * Lifetime of the native object is reference counted: the owner holds one count and each running
 * call adds one.
 */
open class SyraNixUpdater : Disposable, AutoCloseable, SyraNixUpdaterInterface {
    
    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 marks a fake object: cloning it throws, and the clean action skips freeing.
        this.handle = 0
        this.cleanable = null
    }
 internal constructor(withHandle: UniffiWithHandle, handle: Long) {
    this.handle = handle
    this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
}

val handle: Long
val cleanable: UniffiCleaner.Cleanable?

private val wasDestroyed = AtomicBoolean(false)
/**
 * Starts at 1 for the owner's count, which destroy() releases once; reaching 0 frees the native
 * object.
 */
private val callCounter = AtomicLong(1L)

fun uniffiCloneHandle(): Long {
    if (handle == 0.toLong()) {
        throw InternalException("uniffiCloneHandle() called on NoHandle object")
    }
    val status = UniffiRustCallStatus()
    val clonedHandle = UniffiLib.uniffi_remote_core_fn_clone_smartrouteupdater(handle, status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    return clonedHandle
}
 override fun destroy() {
    // Only allow a single call to this method.
    // TODO: maybe we should log a warning if called more than once?
    if (this.wasDestroyed.compareAndSet(false, true)) {
        // This decrement always matches the initial count of 1 given at creation time.
        if (this.callCounter.decrementAndGet() == 0L) {
            // Frees only when no call is running; otherwise the last call to finish frees it.
            cleanable?.clean()
        }
    }
}

 override fun close() {
    synchronized(this) {
        this.destroy()
    }
}

internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
    // Check and increment the call counter, to keep the object alive.
    // This needs a compare-and-set retry loop in case of concurrent updates.
    do {
        val count = this.callCounter.get()
        if (count == 0L) {
            throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
        }
        // Refuse here rather than wrap to a negative count, which would defeat the zero check.
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
        }
    } while (! this.callCounter.compareAndSet(count, count + 1L))
    // Now we can safely do the method call without the handle being freed concurrently.
    try {
        // The block receives a fresh clone of the handle, so the stored handle stays owned by this
        // object.
        return block(this.uniffiCloneHandle())
    } finally {
        // This decrement always matches the increment we performed above.
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
}

class UniffiCleanAction(private val handle: Long) : Runnable {
    override fun run() {
        if (handle == 0.toLong()) {
            // Fake object created with `NoHandle`, don't try to free.
            return
        }
        val status = UniffiRustCallStatus()
        UniffiLib.uniffi_remote_core_fn_free_smartrouteupdater(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
}

/**
 * True once destroy() has run, even while running calls still keep the native object alive.
 */
val uniffiIsDestroyed: Boolean
    get() = this.wasDestroyed.get()

constructor(`statePath`: kotlin.String) : this(UniffiWithHandle, 
    run {
        val status = UniffiRustCallStatus()
        val newHandle = UniffiLib.uniffi_remote_core_fn_constructor_smartrouteupdater_new(
            FfiConverterString.lower(`statePath`), status)
        // Construction failures throw SyraNixException instead of yielding an object.
        uniffiCheckCallStatus(SyraNixException.ErrorHandler, status)
        newHandle
    }
)


override fun `markBad`(`version`: kotlin.String) {
    callWithHandle { uniffiHandle ->
        val status = UniffiRustCallStatus()
        UniffiLib.uniffi_remote_core_fn_method_smartrouteupdater_mark_bad(uniffiHandle,
            FfiConverterString.lower(`version`), status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
}

suspend fun `download`(`info`: SyraNixUpdateInfo, `path`: kotlin.String): SyraNixUpdate {
    // The handle is held only while the future is started; the count drops again before the result
    // is awaited.
    return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_remote_core_fn_method_smartrouteupdater_download(
                    uniffiHandle,
                    FfiConverterTypeSyraNixUpdateInfo.lower(`info`),
                    FfiConverterString.lower(`path`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeSyraNixUpdate.lift(it) },
            // Error FFI converter
            SyraNixException.ErrorHandler,
        )
}

/**
 * The result is lifted as an optional, so callers must handle null.
 */
suspend fun `check`(`version`: kotlin.String): SyraNixUpdateInfo? {
    return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_remote_core_fn_method_smartrouteupdater_check(
                    uniffiHandle,
                    FfiConverterString.lower(`version`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeSyraNixUpdateInfo.lift(it) },
            // Error FFI converter
            SyraNixException.ErrorHandler,
        )
}


companion object

}
