/*
 * Binds the Java side to the remote_core native library through JNA direct mapping and holds every
 * exported entry point as a native method on one singleton. Loading the class runs the static
 * block, which registers these methods against the library and then hands INSTANCE to the three
 * callback-interface objects. Synchronous calls take a UniffiRustCallStatus that the native side
 * fills in. Async calls return a future handle that is driven through the rust_future family of
 * poll, complete, cancel and free methods. A cleaner for native-backed objects is built lazily on
 * first request.
 */
package org.velratra.remote.core;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UniffiLib {
  /**
   * Created in textual order before the static block below runs, so the block can pass it to the
   * listener registrations as a fully built object.
   */
  public static final UniffiLib INSTANCE = new UniffiLib();

  /**
   * Built at most once, on the first getCLEANER$app_release call, through createCleaner. Kotlin's
   * lazy(initializer) uses synchronized mode, so concurrent first calls still produce a single
   * cleaner.
   */
  private static final Lazy<UniffiCleaner> lazyCleaner = LazyKt.lazy(UniffiLib::createCleaner);

  private UniffiLib() {
  }

  /**
   * Every call after the first returns the same cleaner instance held by lazyCleaner.
   */
  public final UniffiCleaner getCLEANER$app_release() {
    return lazyCleaner.getValue();
  }

  // Entry point used by the lazy cleaner initializer.
  public static UniffiCleaner createCleaner() {
    // Builds the cleaner from UniffiCleaner's companion through Remote_coreKt.create. This runs
    // only when lazyCleaner is first read, not at class load.
    return Remote_coreKt.create(UniffiCleaner.COMPANION);
  }

  /**
   * The body is empty. Calling it through INSTANCE already forces class initialization, so by the
   * time it returns the static block has bound the native methods and registered the listeners.
   */
  public final void ensureInitialized$app_release() {
  }

  /**
   * Each clone takes an existing object handle and returns a handle for the same native object.
   * The seven object kinds each have a clone here and a matching free below.
   */
  public final native long uniffi_remote_core_fn_clone_clientlistener(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_keystore(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_leadstats(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_remoteclient(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_smartrouteaccount(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_smartroutelistener(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_clone_smartrouteupdater(long handle, UniffiRustCallStatus status);

  /**
   * Releases the native object behind a handle. After this call the handle must not be passed to
   * any other method here.
   */
  public final native void uniffi_remote_core_fn_free_clientlistener(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_keystore(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_leadstats(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_remoteclient(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_smartrouteaccount(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_smartroutelistener(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_free_smartrouteupdater(long handle, UniffiRustCallStatus status);

  /**
   * Constructors return a new object handle, or report failure through the status. LeadStats needs
   * no arguments, and the others take RustBuffer-encoded settings, paths or names together with
   * listener and store handles.
   */
  public final native long uniffi_remote_core_fn_constructor_leadstats_new(UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_constructor_remoteclient_new(RustBuffer.ByValue settings, long store, long listener, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_constructor_smartrouteaccount_new(long clientStore, RustBuffer.ByValue store, RustBuffer.ByValue name, long listener, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_constructor_smartrouteupdater_new(RustBuffer.ByValue statePath, UniffiRustCallStatus status);

  /**
   * Free functions tied to no object handle. Text and structured values cross as
   * RustBuffer.ByValue in both directions, and every function here reports errors through the
   * trailing status.
   */
  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_check_server_settings(RustBuffer.ByValue url, RustBuffer.ByValue ca, RustBuffer.ByValue token, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_device_code(RustBuffer.ByValue id, UniffiRustCallStatus status);

  /**
   * Boolean results come back as a single byte rather than a Java boolean. The same convention
   * applies to send_input, send_input_at, keystore_save and the relayOnly parameters.
   */
  public final native byte uniffi_remote_core_fn_func_device_matches(RustBuffer.ByValue id, RustBuffer.ByValue query, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_ime_commit_chunks(RustBuffer.ByValue text, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_mac_default_key_table(UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_official_server_host(UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_parse_server_link(RustBuffer.ByValue link, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_parse_server_toml(RustBuffer.ByValue text, RustBuffer.ByValue label, UniffiRustCallStatus status);

  public final native int uniffi_remote_core_fn_func_protocol_min_version(UniffiRustCallStatus status);

  public final native int uniffi_remote_core_fn_func_protocol_version(UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_server_link(RustBuffer.ByValue url, RustBuffer.ByValue ca, RustBuffer.ByValue token, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_server_toml(RustBuffer.ByValue url, RustBuffer.ByValue ca, RustBuffer.ByValue token, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_syranix_rendezvous_url(UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_func_syranix_update_delay_secs(UniffiRustCallStatus status);

  public final native int uniffi_remote_core_fn_func_usage_globe(UniffiRustCallStatus status);

  /**
   * Takes two 16-bit values. A version above 32767 would need to be passed as its signed short bit
   * pattern.
   */
  public final native RustBuffer.ByValue uniffi_remote_core_fn_func_version_mismatch_update_side(short host, short client, UniffiRustCallStatus status);

  /**
   * Installs a table of Java callbacks that the native side uses to call back into Java for the
   * listener and key-store interfaces.
   */
  public final native void uniffi_remote_core_fn_init_callback_vtable_clientlistener(UniffiVTableCallbackInterfaceClientListener vtable);

  public final native void uniffi_remote_core_fn_init_callback_vtable_keystore(UniffiVTableCallbackInterfaceKeyStore vtable);

  public final native void uniffi_remote_core_fn_init_callback_vtable_smartroutelistener(UniffiVTableCallbackInterfaceSyraNixListener vtable);

  /**
   * Object methods take the object handle first. Methods that end in a UniffiRustCallStatus run
   * synchronously and return their result directly.
   */
  public final native void uniffi_remote_core_fn_method_clientlistener_on_event(long handle, RustBuffer.ByValue event, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_keystore_load(long handle, RustBuffer.ByValue key, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_keystore_remove(long handle, RustBuffer.ByValue key, UniffiRustCallStatus status);

  public final native byte uniffi_remote_core_fn_method_keystore_save(long handle, RustBuffer.ByValue key, RustBuffer.ByValue value, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_leadstats_add(long handle, long tsUs, long lead, int vsyncs, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_leadstats_report(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_leadstats_reset(long handle, UniffiRustCallStatus status);

  /**
   * Unlike its neighbours, this method takes no status and returns a long future handle rather
   * than a result. The same pattern marks every async method here: discover_pairing,
   * find_pairing_host, pair, presence, account, send_feedback, sign_in_start, sign_in_verify,
   * sign_out, check and download. Errors from these surface only when the future is completed.
   */
  public final native long uniffi_remote_core_fn_method_remoteclient_connect(long handle, RustBuffer.ByValue target, RustBuffer.ByValue hello, byte relayOnly);

  public final native void uniffi_remote_core_fn_method_remoteclient_disconnect(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_remoteclient_discover_pairing(long handle, long locatorBase32);

  public final native long uniffi_remote_core_fn_method_remoteclient_find_pairing_host(long handle, RustBuffer.ByValue fingerprint);

  public final native void uniffi_remote_core_fn_method_remoteclient_forget(long handle, RustBuffer.ByValue id, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_id(long handle, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_link(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_network_changed(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_remoteclient_pair(long handle, RustBuffer.ByValue host, RustBuffer.ByValue code);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_paired(long handle, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_pop_audio(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_remoteclient_presence(long handle);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_routes(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_send_control(long handle, RustBuffer.ByValue msg, UniffiRustCallStatus status);

  public final native byte uniffi_remote_core_fn_method_remoteclient_send_input(long handle, RustBuffer.ByValue event, UniffiRustCallStatus status);

  public final native byte uniffi_remote_core_fn_method_remoteclient_send_input_at(long handle, RustBuffer.ByValue event, long capturedAtUs, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_send_mic(long handle, int seq, RustBuffer.ByValue opus, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_send_receiver_report(long handle, int ssrc, int highestSeq, int lostPackets, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_remoteclient_session_clock_us(long handle, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_set_name(long handle, RustBuffer.ByValue name, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_set_relay_only(long handle, byte relayOnly, UniffiRustCallStatus status);

  public final native void uniffi_remote_core_fn_method_remoteclient_shutdown(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_smartrouteaccount_account(long handle);

  public final native RustBuffer.ByValue uniffi_remote_core_fn_method_smartrouteaccount_nodes(long handle, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_smartrouteaccount_send_feedback(long handle, RustBuffer.ByValue kind, RustBuffer.ByValue message);

  public final native void uniffi_remote_core_fn_method_smartrouteaccount_set_settings(long handle, RustBuffer.ByValue settings, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_smartrouteaccount_sign_in_start(long handle, RustBuffer.ByValue input);

  public final native long uniffi_remote_core_fn_method_smartrouteaccount_sign_in_verify(long handle, RustBuffer.ByValue code);

  public final native long uniffi_remote_core_fn_method_smartrouteaccount_sign_out(long handle);

  public final native void uniffi_remote_core_fn_method_smartroutelistener_on_offer(long handle, RustBuffer.ByValue notice, RustBuffer.ByValue nodes, UniffiRustCallStatus status);

  public final native long uniffi_remote_core_fn_method_smartrouteupdater_check(long handle, RustBuffer.ByValue version);

  public final native long uniffi_remote_core_fn_method_smartrouteupdater_download(long handle, RustBuffer.ByValue info, RustBuffer.ByValue path);

  public final native void uniffi_remote_core_fn_method_smartrouteupdater_mark_bad(long handle, RustBuffer.ByValue version, UniffiRustCallStatus status);

  /**
   * Each result type has four future functions. Under UniFFI's future protocol, poll registers the
   * continuation callback with callbackData, and the native side later invokes it with that data
   * and a poll result. The caller polls again until the future is ready, then calls complete once
   * to take the value and status, and then calls free. cancel may be called before completion.
   */
  public final native void ffi_remote_core_rust_future_poll_u8(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_u8(long future);

  public final native void ffi_remote_core_rust_future_free_u8(long future);

  /**
   * Unsigned results use the Java type of the same width: u8 comes back as byte, u16 as short, u32
   * as int and u64 as long.
   */
  public final native byte ffi_remote_core_rust_future_complete_u8(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_i8(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_i8(long future);

  public final native void ffi_remote_core_rust_future_free_i8(long future);

  public final native byte ffi_remote_core_rust_future_complete_i8(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_u16(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_u16(long future);

  public final native void ffi_remote_core_rust_future_free_u16(long future);

  public final native short ffi_remote_core_rust_future_complete_u16(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_i16(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_i16(long future);

  public final native void ffi_remote_core_rust_future_free_i16(long future);

  public final native short ffi_remote_core_rust_future_complete_i16(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_u32(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_u32(long future);

  public final native void ffi_remote_core_rust_future_free_u32(long future);

  /**
   * The bits are kept but the sign is not. For example, a u32 result of 4,000,000,000 reads here
   * as 4,000,000,000 − 4,294,967,296 = −294,967,296, so any caller that treats it as unsigned has
   * to widen it with Integer.toUnsignedLong.
   */
  public final native int ffi_remote_core_rust_future_complete_u32(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_i32(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_i32(long future);

  public final native void ffi_remote_core_rust_future_free_i32(long future);

  public final native int ffi_remote_core_rust_future_complete_i32(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_u64(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_u64(long future);

  public final native void ffi_remote_core_rust_future_free_u64(long future);

  public final native long ffi_remote_core_rust_future_complete_u64(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_i64(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_i64(long future);

  public final native void ffi_remote_core_rust_future_free_i64(long future);

  public final native long ffi_remote_core_rust_future_complete_i64(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_f32(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_f32(long future);

  public final native void ffi_remote_core_rust_future_free_f32(long future);

  public final native float ffi_remote_core_rust_future_complete_f32(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_f64(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_f64(long future);

  public final native void ffi_remote_core_rust_future_free_f64(long future);

  public final native double ffi_remote_core_rust_future_complete_f64(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_rust_buffer(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_rust_buffer(long future);

  public final native void ffi_remote_core_rust_future_free_rust_buffer(long future);

  /**
   * The RustBuffer returned here belongs to the caller, which has to free it through
   * ffi_remote_core_rustbuffer_free once it has been read or lifted.
   */
  public final native RustBuffer.ByValue ffi_remote_core_rust_future_complete_rust_buffer(long future, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rust_future_poll_void(long future, UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_remote_core_rust_future_cancel_void(long future);

  public final native void ffi_remote_core_rust_future_free_void(long future);

  /**
   * For void futures, complete carries no value and serves only to surface the call status.
   */
  public final native void ffi_remote_core_rust_future_complete_void(long future, UniffiRustCallStatus status);

  /**
   * Buffer management for values crossing the boundary. from_bytes copies a ForeignBytes view into
   * a new native buffer, and free releases one.
   */
  public final native RustBuffer.ByValue ffi_remote_core_rustbuffer_alloc(long size, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue ffi_remote_core_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

  public final native void ffi_remote_core_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

  /**
   * Grows a buffer by at least the given number of bytes. Under UniFFI's buffer rules the input
   * buffer is consumed, and the returned value replaces it for all further use.
   */
  public final native RustBuffer.ByValue ffi_remote_core_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

  static {
    // This has to come first. Until the native methods are bound to the library, any call on them
    // throws UnsatisfiedLinkError, including calls made while the listeners below register.
    Native.register(UniffiLib.class, Remote_coreKt.findLibraryName("remote_core"));
    // Each listener registration receives the already-bound INSTANCE. They run in this fixed order
    // during class initialization, so each one happens once per class loader.
    uniffiCallbackInterfaceClientListener.INSTANCE.register$app_release(INSTANCE);
    uniffiCallbackInterfaceKeyStore.INSTANCE.register$app_release(INSTANCE);
    uniffiCallbackInterfaceSyraNixListener.INSTANCE.register$app_release(INSTANCE);
  }
}
