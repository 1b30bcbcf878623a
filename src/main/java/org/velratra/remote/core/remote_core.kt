/*
 * Holds the shared runtime for the bindings: choosing the native library name and cleaner,
 * verifying the loaded library's contract version and API checksums, and wrapping native calls. A
 * synchronous call goes through uniffiRustCall or uniffiRustCallWithError, which give the native
 * function a fresh status and turn any non-success status into an exception afterwards. Async
 * calls poll a native future, parking the coroutine in uniffiContinuationHandleMap between polls.
 * The top-level functions at the end each lower their arguments, make one call and lift the
 * result.
 */
@file:JvmName("Remote_coreKt")

package org.velratra.remote.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Returns the component's default name unless the system property
 * uniffi.component.<name>.libraryOverride is set.
 */
@Synchronized
fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "remote_core"

// Uses java.lang.ref.Cleaner when the runtime has it, otherwise falls back to JNA's cleaner.
@Suppress("UNUSED_PARAMETER")
fun create(companion: UniffiCleaner.Companion): UniffiCleaner =
    try {
        // forName only probes for the class; it throws ClassNotFoundException on runtimes that
        // lack it, which routes to the JNA fallback below.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

// The bindings read the lazily built cleaner as UniffiLib.CLEANER.
internal val UniffiLib.CLEANER: UniffiCleaner get() = `getCLEANER$app_release`()

// The library must report contract version 30 exactly.
fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // A plain inequality check, so a library reporting any other version, higher or lower, is
    // rejected.
    if (lib.ffi_remote_core_uniffi_contract_version() != 30) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Only the low 16 bits of each checksum are compared; the first mismatch throws.
fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // One exception object is created up front and reused by every check below, so its stack trace
    // points at this line rather than at the failing check.
    val mismatch = RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    // Infix and binds tighter than != in Kotlin, so this reads as (checksum and 0xFFFF) != 9712;
    // for example, a checksum of 0x12345 is masked to 0x2345 before the comparison.
    if (lib.uniffi_remote_core_checksum_constructor_leadstats_new() and 0xFFFF != 9712) throw mismatch
    if (lib.uniffi_remote_core_checksum_constructor_remoteclient_new() and 0xFFFF != 47752) throw mismatch
    if (lib.uniffi_remote_core_checksum_constructor_smartrouteaccount_new() and 0xFFFF != 10768) throw mismatch
    if (lib.uniffi_remote_core_checksum_constructor_smartrouteupdater_new() and 0xFFFF != 50154) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_check_server_settings() and 0xFFFF != 51362) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_device_code() and 0xFFFF != 63078) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_device_matches() and 0xFFFF != 20516) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_ime_commit_chunks() and 0xFFFF != 52510) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_mac_default_key_table() and 0xFFFF != 53278) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_official_server_host() and 0xFFFF != 30768) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_parse_server_link() and 0xFFFF != 44724) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_parse_server_toml() and 0xFFFF != 58564) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_protocol_min_version() and 0xFFFF != 49272) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_protocol_version() and 0xFFFF != 9795) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_server_link() and 0xFFFF != 32340) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_server_toml() and 0xFFFF != 46180) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_syranix_rendezvous_url() and 0xFFFF != 56032) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_syranix_update_delay_secs() and 0xFFFF != 54535) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_usage_globe() and 0xFFFF != 45277) throw mismatch
    if (lib.uniffi_remote_core_checksum_func_version_mismatch_update_side() and 0xFFFF != 14195) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_clientlistener_on_event() and 0xFFFF != 9757) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_keystore_load() and 0xFFFF != 56942) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_keystore_remove() and 0xFFFF != 25226) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_keystore_save() and 0xFFFF != 45707) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_leadstats_add() and 0xFFFF != 43706) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_leadstats_report() and 0xFFFF != 13249) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_leadstats_reset() and 0xFFFF != 29230) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_connect() and 0xFFFF != 23421) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_disconnect() and 0xFFFF != 1791) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_discover_pairing() and 0xFFFF != 16769) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_find_pairing_host() and 0xFFFF != 38288) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_forget() and 0xFFFF != 2200) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_id() and 0xFFFF != 63916) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_link() and 0xFFFF != 32637) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_network_changed() and 0xFFFF != 2454) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_pair() and 0xFFFF != 35445) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_paired() and 0xFFFF != 31036) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_pop_audio() and 0xFFFF != 13285) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_presence() and 0xFFFF != 26008) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_routes() and 0xFFFF != 9259) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_send_control() and 0xFFFF != 5025) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_send_input() and 0xFFFF != 46416) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_send_input_at() and 0xFFFF != 2112) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_send_mic() and 0xFFFF != 54375) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_send_receiver_report() and 0xFFFF != 9736) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_session_clock_us() and 0xFFFF != 26231) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_set_name() and 0xFFFF != 36707) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_set_relay_only() and 0xFFFF != 12244) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_remoteclient_shutdown() and 0xFFFF != 43839) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_account() and 0xFFFF != 46102) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_nodes() and 0xFFFF != 52176) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_send_feedback() and 0xFFFF != 58133) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_set_settings() and 0xFFFF != 847) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_sign_in_start() and 0xFFFF != 36471) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_sign_in_verify() and 0xFFFF != 19372) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteaccount_sign_out() and 0xFFFF != 52453) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartroutelistener_on_offer() and 0xFFFF != 10736) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteupdater_check() and 0xFFFF != 23799) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteupdater_download() and 0xFFFF != 8873) throw mismatch
    if (lib.uniffi_remote_core_checksum_method_smartrouteupdater_mark_bad() and 0xFFFF != 32768) throw mismatch
}

// Touching IntegrityCheckingUniffiLib first makes its checks run before UniffiLib is used.
fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.INSTANCE.`ensureInitialized$app_release`()
    UniffiLib.INSTANCE.`ensureInitialized$app_release`()
}

/**
 * Objects handed to the native side by handle. Handles are odd (start 1, step 2), so they never
 * clash with the native side's own even handles.
 */
class UniffiHandleMap<T : Any> {
    /**
     * ConcurrentHashMap and AtomicLong let handles be inserted and removed from several threads at
     * once without extra locking.
     */
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long {
        // getAndAdd returns the value before the increment, so the first three inserts get handles
        // 1, 3 and 5.
        val handle = counter.getAndAdd(2)
        // The object is stored before the handle is returned, so a caller can pass the handle on
        // at once and get will find it.
        map[handle] = obj
        return handle
    }

    // A clone is a second handle to the same object, released on its own.
    fun clone(handle: Long): Long = insert(get(handle))

    /**
     * get leaves the entry in place, so a handle can be read any number of times; only remove
     * releases it.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    /**
     * Removing an unknown or already removed handle throws, so each handle can be released only
     * once.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}

interface Disposable {
    fun destroy()
}

/**
 * Runs after the native call returns: success returns quietly, an error status is lifted by the
 * given handler into its own exception type, a panic becomes InternalException, and any other code
 * is reported with its number.
 */
internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess) {
        return
    } else if (status.isError) {
        // Decoding the error buffer is left to the handler, so each call site picks the exception
        // type, as parseServerLink does with RemoteException.ErrorHandler.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic) {
        // A panic's message, when there is one, is raw UTF-8.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // A code that is neither success, error nor panic lands here, with the raw number put in
        // the message.
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * The callback receives a fresh status to pass as the native out-parameter; its return value is
 * handed back only after the status check, so a failed call throws instead of returning whatever
 * the native side left.
 */
internal inline fun <U, E : Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/**
 * Used for calls with no declared error type; panics and unknown codes still throw through
 * uniffiCheckCallStatus.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler.INSTANCE, callback)

// Continuations waiting for a native future, by the handle the poll callback brings back.
val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

/**
 * Polls the native future until it reports ready (0), completes it once for its result or error,
 * and always frees it.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    // The try/finally runs freeFunc whether the loop finishes, completion throws, or the coroutine
    // is cancelled while suspended in a poll.
    try {
        do {
            // Each poll registers a new continuation under a newly inserted handle, so handles
            // differ from one poll to the next; any result other than 0 goes round the loop to
            // poll again.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, uniffiRustFutureContinuationCallbackImpl.INSTANCE, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != 0.toByte())
        // Completion runs only after a ready poll and goes through uniffiRustCallWithError, so an
        // error status becomes the handler's exception before liftFunc sees the value.
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        freeFunc(rustFuture)
    }
}

// Java can neither box nor unbox Kotlin's unsigned types; the Java converters do it through these.
fun boxUInt(value: Int): UInt? = value.toUInt()
/**
 * toULong keeps the bits, so -1L boxes as 18446744073709551615.
 */
fun boxULong(value: Long): ULong? = value.toULong()
fun boxUShort(value: Short): UShort? = value.toUShort()
fun boxUByte(value: Byte): UByte? = value.toUByte()
/**
 * The !! throws NullPointerException on null, and toInt keeps the bits, so 4294967295u unboxes as
 * -1.
 */
@JvmName("unboxUInt") fun unboxUInt(value: UInt?): Int = value!!.toInt()
@JvmName("unboxULong") fun unboxULong(value: ULong?): Long = value!!.toLong()
@JvmName("unboxUShort") fun unboxUShort(value: UShort?): Short = value!!.toShort()
@JvmName("unboxUByte") fun unboxUByte(value: UByte?): Byte = value!!.toByte()

// The short code a paired computer is shown under, derived from its id.
fun deviceCode(id: String): String =
    FfiConverterString.INSTANCE.lift(uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_func_device_code(FfiConverterString.INSTANCE.lower(id), it) })

// Reads a server link into its parts; anything that isn't one throws RemoteException.Failed.
@Throws(RemoteException::class)
fun parseServerLink(link: String): ServerLinkInfo =
    FfiConverterTypeServerLinkInfo.INSTANCE.lift(uniffiRustCallWithError(RemoteException.ErrorHandler) { UniffiLib.INSTANCE.uniffi_remote_core_fn_func_parse_server_link(FfiConverterString.INSTANCE.lower(link), it) })

/**
 * The native function takes no arguments besides the status, and the buffer it returns is lifted
 * as a String.
 */
fun syranixRendezvousUrl(): String =
    FfiConverterString.INSTANCE.lift(uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_func_syranix_rendezvous_url(it) })

// The protocol version this client speaks, sent in its Hello.
fun protocolVersion(): UShort =
    uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_func_protocol_version(it) }.toUShort()

// Committed IME text split into the pieces the host takes, each sent as one InputEvent.ImeCommit.
fun imeCommitChunks(text: String): List<String> =
    FfiConverterSequenceString.INSTANCE.lift(uniffiRustCall { UniffiLib.INSTANCE.uniffi_remote_core_fn_func_ime_commit_chunks(FfiConverterString.INSTANCE.lower(text), it) })
