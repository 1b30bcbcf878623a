/*
 * Binds this class's native methods to a native library through JNA direct mapping. The static
 * initializer creates the singleton, sets up the lazily built cleaner, registers the natives under
 * the name that findLibraryName resolves, and then initialises the core binding. Because
 * registration happens during class loading, the first use of INSTANCE or any static member loads
 * the library. The natives come in groups: cancel, complete, free and poll entries for each
 * result-type suffix, RustBuffer helpers, a scan-code lookup, and functions that create, clone,
 * drive and free an androidvideo object through a long handle.
 */
package org.velratra.remote.android;

import kotlin.LazyKt;

import com.sun.jna.Native;

import kotlin.Lazy;

import org.velratra.remote.core.Remote_coreKt;

public final class UniffiLib {
    /**
     * Read only through getCLEANER$app_release, which casts the cached value to UniffiCleaner.
     */
    private static final Lazy CLEANER$delegate;
    public static final UniffiLib INSTANCE;

    static {
        INSTANCE = new UniffiLib();
        // The cleaner is built on first use through LazyInitializer kind 0, not during class
        // loading.
        CLEANER$delegate = LazyKt.lazy(new LazyInitializer(0));
        // Every native method below depends on this registration; if it throws, class
        // initialisation aborts and later uses of the class fail.
        Native.register(UniffiLib.class, Sodium_remote_androidKt.findLibraryName("sodium_remote_android"));
        // Runs after registration, so the core binding is initialised as part of loading this
        // class.
        Remote_coreKt.uniffiEnsureInitialized();
    }

    private UniffiLib() {
    }

    /**
     * Builds a new cleaner on each call; LazyInitializer kind 0 calls it once to fill the shared
     * instance.
     */
    public static UniffiCleaner getCleanerInstance() {
        return Sodium_remote_androidKt.create(UniffiCleaner.COMPANION);
    }

    /**
     * Returns the same cleaner on every call, because the Lazy caches its first value; Kotlin's
     * default lazy mode is synchronized, so concurrent first calls still share one instance.
     */
    public final UniffiCleaner getCLEANER$app_release() {
        return (UniffiCleaner) CLEANER$delegate.getValue();
    }

    /**
     * Each suffix from f32 to void has its own cancel, complete, free and poll entry, and a caller
     * uses the set whose suffix matches the result type it expects.
     */
    public final native void ffi_sodium_remote_android_rust_future_cancel_f32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_f64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_i16(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_i32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_i64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_i8(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_u16(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_u32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_u64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_u8(long handle);

    public final native void ffi_sodium_remote_android_rust_future_cancel_void(long handle);

    /**
     * Complete functions return the result directly and report failure through the status
     * structure passed in, so that status has to be checked after the call.
     */
    public final native float ffi_sodium_remote_android_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native double ffi_sodium_remote_android_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_sodium_remote_android_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_sodium_remote_android_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_sodium_remote_android_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_sodium_remote_android_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * This variant returns a RustBuffer structure by value instead of a primitive.
     */
    public final native RustBuffer.ByValue ffi_sodium_remote_android_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_sodium_remote_android_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_sodium_remote_android_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_sodium_remote_android_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Unsigned results arrive in the signed Java type of the same width: a u8 value of 200 reads
     * back as the byte -56.
     */
    public final native byte ffi_sodium_remote_android_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void ffi_sodium_remote_android_rust_future_complete_void(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Free functions take only the handle and, unlike complete, have no status argument.
     */
    public final native void ffi_sodium_remote_android_rust_future_free_f32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_f64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_i16(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_i32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_i64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_i8(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_rust_buffer(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_u16(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_u32(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_u64(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_u8(long handle);

    public final native void ffi_sodium_remote_android_rust_future_free_void(long handle);

    /**
     * Poll functions pass a JNA callback and a long value; the callback is declared to receive a
     * long and a byte poll result.
     */
    public final native void ffi_sodium_remote_android_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_sodium_remote_android_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    /**
     * alloc, from_bytes, reserve and free handle RustBuffer structures by value, and each reports
     * failure through the status argument; reserve takes an additional count on top of the
     * existing buffer.
     */
    public final native RustBuffer.ByValue ffi_sodium_remote_android_rustbuffer_alloc(long size, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void ffi_sodium_remote_android_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue ffi_sodium_remote_android_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue ffi_sodium_remote_android_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The body is empty; reaching it through INSTANCE already requires the static initializer, and
     * with it the native registration, to have run.
     */
    public final void ensureInitialized$app_release() {
    }

    /**
     * The androidvideo functions work on the long handle from the constructor; clone returns
     * another long handle and free takes one.
     */
    public final native long uniffi_sodium_remote_android_fn_clone_androidvideo(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * client and window are raw long values, and decoders arrives as a serialized RustBuffer from
     * this package.
     */
    public final native long uniffi_sodium_remote_android_fn_constructor_androidvideo_new(long client, long window, RustBuffer.ByValue decoders, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_sodium_remote_android_fn_free_androidvideo(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Maps an int scan code to a result serialized in a RustBuffer.
     */
    public final native RustBuffer.ByValue uniffi_sodium_remote_android_fn_func_usage_for_scan_code(int scanCode, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_sodium_remote_android_fn_method_androidvideo_info(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_sodium_remote_android_fn_method_androidvideo_reconnected(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * set_codec is the only function here whose buffer argument uses the core package's RustBuffer
     * type rather than this package's.
     */
    public final native void uniffi_sodium_remote_android_fn_method_androidvideo_set_codec(long handle, org.velratra.remote.core.RustBuffer.ByValue codec, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_sodium_remote_android_fn_method_androidvideo_set_window(long handle, long window, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_sodium_remote_android_fn_method_androidvideo_stop(long handle, UniffiRustCallStatus uniffiRustCallStatus);
}
