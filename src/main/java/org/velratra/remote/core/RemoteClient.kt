/*
 * Wraps a native client object that is reached through an opaque Long handle, and exposes its
 * operations as Kotlin calls. Every method runs inside callWithHandle, which raises a reference
 * counter, passes a freshly cloned handle to one native function, and drops the count again.
 * Blocking methods check the returned status right away and lift the raw result into Kotlin types.
 * Suspend methods instead start a native future and hand it to uniffiRustCallAsync with poll,
 * complete and free callbacks. The native object is freed through the registered cleaner once
 * destroy or close has dropped the creation reference and no call is still in flight.
 */
package org.velratra.remote.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.velratra.remote.core.FfiConverterBoolean.INSTANCE as FfiConverterBoolean
import org.velratra.remote.core.FfiConverterByteArray.INSTANCE as FfiConverterByteArray
import org.velratra.remote.core.FfiConverterOptionalTypeAudioFrame.INSTANCE as FfiConverterOptionalTypeAudioFrame
import org.velratra.remote.core.FfiConverterOptionalTypeLinkInfo.INSTANCE as FfiConverterOptionalTypeLinkInfo
import org.velratra.remote.core.FfiConverterOptionalTypePairingHost.INSTANCE as FfiConverterOptionalTypePairingHost
import org.velratra.remote.core.FfiConverterOptionalULong.INSTANCE as FfiConverterOptionalULong
import org.velratra.remote.core.FfiConverterSequenceTypeDevice.INSTANCE as FfiConverterSequenceTypeDevice
import org.velratra.remote.core.FfiConverterSequenceTypeHostPresence.INSTANCE as FfiConverterSequenceTypeHostPresence
import org.velratra.remote.core.FfiConverterSequenceTypePairingHost.INSTANCE as FfiConverterSequenceTypePairingHost
import org.velratra.remote.core.FfiConverterSequenceTypeRoute.INSTANCE as FfiConverterSequenceTypeRoute
import org.velratra.remote.core.FfiConverterString.INSTANCE as FfiConverterString
import org.velratra.remote.core.FfiConverterTypeClientListener.INSTANCE as FfiConverterTypeClientListener
import org.velratra.remote.core.FfiConverterTypeClientSettings.INSTANCE as FfiConverterTypeClientSettings
import org.velratra.remote.core.FfiConverterTypeDevice.INSTANCE as FfiConverterTypeDevice
import org.velratra.remote.core.FfiConverterTypeHello.INSTANCE as FfiConverterTypeHello
import org.velratra.remote.core.FfiConverterTypeInputEvent.INSTANCE as FfiConverterTypeInputEvent
import org.velratra.remote.core.FfiConverterTypeKeyStore.INSTANCE as FfiConverterTypeKeyStore
import org.velratra.remote.core.FfiConverterTypeMsg.INSTANCE as FfiConverterTypeMsg
import org.velratra.remote.core.FfiConverterTypePairingHost.INSTANCE as FfiConverterTypePairingHost
import org.velratra.remote.core.FfiConverterUInt.INSTANCE as FfiConverterUInt
import org.velratra.remote.core.FfiConverterULong.INSTANCE as FfiConverterULong
import org.velratra.remote.core.UniffiLib.INSTANCE as UniffiLib
import org.velratra.remote.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler
import org.velratra.remote.core.UniffiWithHandle.INSTANCE as UniffiWithHandle

/**
 * The three constructors differ in how the handle is obtained: adopted as given, absent for
 * NoHandle, or created natively from settings, store and listener.
 */
open class RemoteClient : Disposable, AutoCloseable, RemoteClientInterface {

    /**
     * Guards destroy so that the creation reference is released at most once, even if close and
     * destroy race.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's reference, and each in-flight call adds one. Reaching 0 means
     * clean has been triggered and new calls are refused.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Holds 0 only for NoHandle objects; both uniffiCloneHandle and UniffiCleanAction test for
     * that value.
     */
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the Long, not this wrapper, so it can run after the
        // wrapper becomes unreachable if destroy was never called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Object without a native counterpart: it owns no handle and registers no cleaner.
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Lowers each argument with its converter, calls the native constructor, then delegates to the
     * handle-adopting constructor with the new handle.
     */
    constructor(
        settings: ClientSettings,
        store: KeyStore,
        listener: ClientListener
    ) : this(UniffiWithHandle,
        UniffiRustCallStatus().let { status ->
            val newHandle = UniffiLib.uniffi_remote_core_fn_constructor_remoteclient_new(
                settings.let { FfiConverterTypeClientSettings.lower(it) },
                store.let { FfiConverterTypeKeyStore.lower(it) },
                listener.let { FfiConverterTypeClientListener.lower(it) },
                status
            )
            // Throws before the delegating constructor runs, so a failed creation registers no
            // cleaner.
            uniffiCheckCallStatus(RemoteException.ErrorHandler, status)
            newHandle
        }
    )

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * With no calls in flight, the counter goes from 1 to 0 and cleaning happens here. With one
     * call running, it goes from 2 to 1, and the finally block of that call does the cleaning.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * destroy already relies on compareAndSet, so the lock only serializes concurrent close calls
     * on this instance.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Pins the native object for the duration of block. A caller gets either an exception or a
     * handle that cannot be freed until block returns.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val count = this.callCounter.get()
            // Zero means the last reference is gone and the native object is freed or being freed.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refuse rather than wrap: count + 1 at Long.MAX_VALUE would turn negative and break the
            // zero test.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each native call receives its own clone rather than the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Asks the native side for a new handle to the same object.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val cloned = UniffiLib.uniffi_remote_core_fn_clone_remoteclient(handle, status)
        // Uses the null error handler, so a failed clone is not mapped to RemoteException.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return cloned
    }

    // Frees the native object once the cleaner runs.
    class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        /**
         * The cleaner invokes this at most once per registration, either through clean() or after
         * the wrapper is collected.
         */
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_free_remoteclient(handle, status)
            // A status failure during free is raised from inside the cleaner run.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * The string is lifted after callWithHandle has returned and decremented the counter. Only the
     * returned buffer is needed at that point, not the handle.
     */
    override fun id(): String {
        return callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_id(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        }.let {
            FfiConverterString.lift(it)
        }
        
    }

    
    @Throws(RemoteException::class, kotlin.coroutines.cancellation.CancellationException::class)
    
    suspend fun connect(target: String, hello: Hello, relayOnly: Boolean)
        {

        // callWithHandle covers only the call that creates the native future. Polling, completion
        // and freeing happen afterwards through the three lambdas. The last lambda maps the void
        // result to Unit, and native errors go through RemoteException.ErrorHandler.
        return uniffiRustCallAsync(
        callWithHandle {
                UniffiLib.uniffi_remote_core_fn_method_remoteclient_connect(
                    it,
                    FfiConverterString.lower(target),FfiConverterTypeHello.lower(hello),FfiConverterBoolean.lower(relayOnly),
                )
            },
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_void(future)},
        { _: Unit -> Unit },
    RemoteException.ErrorHandler
    )
        
    }
    

    
    /**
     * Blocking call with no result; the expression body makes it return Unit.
     */
    override fun disconnect() =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_disconnect(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    
    suspend fun discoverPairing(locatorBase32: ULong)
        : List<PairingHost> {

        // Uses the rust_buffer future variants because the result comes back as a serialized
        // buffer, which is then lifted into a list of PairingHost.
        return uniffiRustCallAsync(
        callWithHandle {
                UniffiLib.uniffi_remote_core_fn_method_remoteclient_discover_pairing(
                    it,
                    FfiConverterULong.lower(locatorBase32),
                )
            },
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future)},
        { value -> FfiConverterSequenceTypePairingHost.lift(value) },
    RemoteException.ErrorHandler
    )
        }
    

    
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    
    suspend fun findPairingHost(fingerprint: String)
        : PairingHost? {

        // The optional converter yields null when the native result carries no host for the given
        // fingerprint.
        return uniffiRustCallAsync(
        callWithHandle {
                UniffiLib.uniffi_remote_core_fn_method_remoteclient_find_pairing_host(
                    it,
                    FfiConverterString.lower(fingerprint),
                )
            },
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future)},
        { value -> FfiConverterOptionalTypePairingHost.lift(value) },
    RemoteException.ErrorHandler
    )
        }
    

    
    /**
     * Unlike most blocking methods here, this one checks status with RemoteException.ErrorHandler,
     * so a native failure surfaces as RemoteException to the caller.
     */
    @Throws(RemoteException::class, )
    override fun forget(id: String) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_forget(
                it,
                FfiConverterString.lower(id),_status)
            uniffiCheckCallStatus(RemoteException.ErrorHandler, _status)
        }
    
            

    
    /**
     * The buffer is lifted outside callWithHandle, after the counter has already been decremented.
     */
    override fun link(): LinkInfo? =
        FfiConverterOptionalTypeLinkInfo.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_link(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        })
    
            

    
    /**
     * Plain notification with no arguments and no result.
     */
    override fun networkChanged() =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_network_changed(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    @Throws(RemoteException::class, kotlin.coroutines.cancellation.CancellationException::class)
    
    suspend fun `pair`(host: PairingHost, code: String)
        : Device {

        // Sends the host and code to the native side; on success the buffer is lifted into the
        // Device returned by the future.
        return uniffiRustCallAsync(
        callWithHandle {
                UniffiLib.uniffi_remote_core_fn_method_remoteclient_pair(
                    it,
                    FfiConverterTypePairingHost.lower(host),FfiConverterString.lower(code),
                )
            },
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future)},
        { value -> FfiConverterTypeDevice.lift(value) },
    RemoteException.ErrorHandler
    )
        }
    

    
    /**
     * Lifts a serialized sequence into a List of Device in one pass.
     */
    override fun paired(): List<Device> =
        FfiConverterSequenceTypeDevice.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_paired(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        })
    
            

    
    /**
     * Yields null when the native side reports no frame, so callers can poll it in a loop until it
     * returns null.
     */
    override fun popAudio(): AudioFrame? =
        FfiConverterOptionalTypeAudioFrame.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_pop_audio(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        })
    
            

    
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    
    suspend fun presence()
        : List<HostPresence> {

        // Passes the null error handler to uniffiRustCallAsync, unlike connect, discoverPairing
        // and pair.
        return uniffiRustCallAsync(
        callWithHandle {
                UniffiLib.uniffi_remote_core_fn_method_remoteclient_presence(
                    it,
                )
            },
        { future, callback, continuation -> UniffiLib.ffi_remote_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_remote_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_remote_core_rust_future_free_rust_buffer(future)},
        { value -> FfiConverterSequenceTypeHostPresence.lift(value) },
    UniffiNullRustCallStatusErrorHandler
    )
        }
    

    
    /**
     * Same lift-after-release pattern as paired, applied to a list of Route.
     */
    override fun routes(): List<Route> =
        FfiConverterSequenceTypeRoute.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_routes(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        })
    
            

    
    /**
     * The message is lowered before the native call, and the call returns no value.
     */
    override fun sendControl(msg: Msg) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_send_control(
                it,
                FfiConverterTypeMsg.lower(msg),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    /**
     * The Boolean comes from the native side as a raw value and is converted with
     * FfiConverterBoolean after the counter has been released.
     */
    override fun sendInput(event: InputEvent): Boolean =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_send_input(
                it,
                FfiConverterTypeInputEvent.lower(event),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        }.let {
            FfiConverterBoolean.lift(it)
        }
        
    
            

    
    /**
     * Same as sendInput, but also passes a capture time in microseconds, lowered as a ULong.
     */
    fun sendInputAt(event: InputEvent, capturedAtUs: ULong): Boolean =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_send_input_at(
                it,
                FfiConverterTypeInputEvent.lower(event),FfiConverterULong.lower(capturedAtUs),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        }.let {
            FfiConverterBoolean.lift(it)
        }
        
    
            

    
    /**
     * The sequence number and payload are lowered separately; the byte array goes through
     * FfiConverterByteArray.
     */
    fun sendMic(seq: UInt, opus: ByteArray) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_send_mic(
                it,
                FfiConverterUInt.lower(seq),FfiConverterByteArray.lower(opus),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    /**
     * The three UInt values are lowered and passed in the order ssrc, highestSeq, lostPackets.
     */
    fun sendReceiverReport(ssrc: UInt, highestSeq: UInt, lostPackets: UInt) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_send_receiver_report(
                it,
                FfiConverterUInt.lower(ssrc),FfiConverterUInt.lower(highestSeq),FfiConverterUInt.lower(lostPackets),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    /**
     * The optional converter returns null when the native side reports no value, otherwise a
     * ULong.
     */
    fun sessionClockUs(): ULong? =
        FfiConverterOptionalULong.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_remote_core_fn_method_remoteclient_session_clock_us(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            result
        })
    
            

    
    /**
     * Blocking setter; status failures are not mapped to RemoteException.
     */
    override fun setName(name: String) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_set_name(
                it,
                FfiConverterString.lower(name),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    /**
     * Changes the relay-only mode after construction, separately from the relayOnly argument given
     * to connect.
     */
    override fun setRelayOnly(relayOnly: Boolean) =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_set_relay_only(
                it,
                FfiConverterBoolean.lower(relayOnly),_status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
            

    
    /**
     * Only invokes a native method. It does not touch wasDestroyed, the counter or the cleaner, so
     * the wrapper still needs destroy or close to be freed.
     */
    override fun shutdown() =
        callWithHandle {
            val _status = UniffiRustCallStatus()
            UniffiLib.uniffi_remote_core_fn_method_remoteclient_shutdown(
                it,  _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        }
    
    

    /**
     * Empty companion.
     */
    companion object


    }
