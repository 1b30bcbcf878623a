package org.velratra.remote.android

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.velratra.remote.core.Codec
import org.velratra.remote.core.FfiConverterTypeCodec
import org.velratra.remote.core.FfiConverterTypeRemoteClient
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.android.Sodium_remote_androidKt.uniffiRustCall
import org.velratra.remote.android.Sodium_remote_androidKt.uniffiRustCallWithError
import org.velratra.remote.core.FfiConverterTypeCodec.INSTANCE as FfiConverterTypeCodec
import org.velratra.remote.core.FfiConverterTypeRemoteClient.INSTANCE as FfiConverterTypeRemoteClient
import org.velratra.remote.android.FfiConverterULong.INSTANCE as FfiConverterULong
import org.velratra.remote.android.RemoteExceptionExternalErrorHandler.INSTANCE as RemoteExceptionExternalErrorHandler
import org.velratra.remote.android.UniffiLib.INSTANCE as UniffiLib
import org.velratra.remote.android.UniffiWithHandle.INSTANCE as UniffiWithHandle

// The bindings read the lazily built cleaner as UniffiLib.CLEANER.
private val UniffiLib.CLEANER: UniffiCleaner get() = `getCLEANER$app_release`()

/**
 * Android 用 native 解码器的 FFI 接口。
 */
public interface AndroidVideoInterface {
  public fun `info`(): DecoderInfo
  /**
   * 通知 decoder client 已重连。
   */
  public fun `reconnected`()
  public fun `setCodec`(`codec`: Codec)
  public fun `setWindow`(`window`: kotlin.ULong)
  public fun `stop`()
}

@OptIn(kotlin.ExperimentalStdlibApi::class)
public open class AndroidVideo: Disposable, AutoCloseable, AndroidVideoInterface
{

    // The native constructor may throw, mapped by RemoteExceptionExternalErrorHandler, and then no
    // object is created.
    constructor(`client`: RemoteClient, `window`: kotlin.ULong, `decoders`: Map<String, String>) :
        this(UniffiWithHandle, 
    uniffiRustCallWithError(
        RemoteExceptionExternalErrorHandler,
    ) { _status ->
    UniffiLib.uniffi_sodium_remote_android_fn_constructor_androidvideo_new(
        FfiConverterTypeRemoteClient.lower(`client`),FfiConverterULong.lower(`window`),FfiConverterMapStringString.lower(`decoders`),_status)
}
    )

    // Use a static inner class instead of a closure so that we can exclude its
    // `this` pointer from the cleaner and avoid memory leaks.
    val cleanable: UniffiCleaner.Cleanable?

    /**
    * @suppress
    */
    public constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // UniffiCleanAction holds only the handle. If destroy() is never called, the cleaner can
        // still free it once this object is unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
    * @suppress
    */
    @Suppress("UNUSED_PARAMETER")
    public constructor(noHandle: NoHandle) {
        // A handle of 0 makes uniffiCloneHandle throw, so every method call on this object fails.
        this.handle = 0L
        this.cleanable = null
    }

    // The call counter ensures that `destroy` is not carried out while any other method calls are in-flight.
    // Calling methods on a destroyed object triggers an error rather than UB.

    /**
     * @suppress
     */
    val handle: Long

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference. destroy() removes it, and the native object is
    // freed only when the count reaches 0.
    private val callCounter = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // A second close() does nothing because destroy() acts only once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Raise the call counter to keep the object alive during the call; retry the compare-and-set on concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means destroy() already ran and no call is in flight, so the handle may
            // already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // Rust receives a fresh clone of the handle for each call, not the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * @suppress
     *
     * @return Long representing the struct, to be passed to the Rust code.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_sodium_remote_android_fn_clone_androidvideo(handle, status)
        }
    }

    /**
     * @suppress
     */
    public val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * 解码器的实时元数据。
     */
    override fun `info`(): DecoderInfo =
        FfiConverterTypeDecoderInfo.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
            UniffiLib.uniffi_sodium_remote_android_fn_method_androidvideo_info(
                it,  _status)
}
        }
    )
    
    /**
     * 通知 decoder client 已重连。
     */
    override fun `reconnected`() {
        callWithHandle {
    uniffiRustCall() { _status ->
            UniffiLib.uniffi_sodium_remote_android_fn_method_androidvideo_reconnected(
                it,  _status)
}
        }
    }
    
    override fun `setCodec`(`codec`: Codec) {
        callWithHandle {
    uniffiRustCall() { _status ->
            UniffiLib.uniffi_sodium_remote_android_fn_method_androidvideo_set_codec(
                it, FfiConverterTypeCodec.lower(`codec`),_status)
}
        }
    }
    
    override fun `setWindow`(`window`: kotlin.ULong) {
        callWithHandle {
    uniffiRustCall() { _status ->
            UniffiLib.uniffi_sodium_remote_android_fn_method_androidvideo_set_window(
                it, FfiConverterULong.lower(`window`),_status)
}
        }
    }
    
    override fun `stop`() {
        callWithHandle {
    uniffiRustCall() { _status ->
            UniffiLib.uniffi_sodium_remote_android_fn_method_androidvideo_stop(
                it, _status)
}
        }
    }
    
    public companion object {
        
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // NoHandle objects have handle=0 — nothing to free.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_sodium_remote_android_fn_free_androidvideo(handle, status)
            }
        }
    }
}
