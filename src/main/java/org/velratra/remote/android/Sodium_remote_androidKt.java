/*
 * Supplies the shared runtime for the sodium_remote_android bindings. Each native call receives a
 * fresh UniffiRustCallStatus that native code fills in; uniffiCheckCallStatus then returns on
 * success, throws a typed error lifted by a handler, or throws InternalException for panics and
 * unknown codes. In the other direction, uniffiTraitInterfaceCall records a Java exception in the
 * status rather than letting it escape into native code. The version and checksum checks run from
 * IntegrityCheckingUniffiLib's static initialiser, which also loads the library name chosen by
 * findLibraryName.
 */
package org.velratra.remote.android;

import kotlin.ExceptionsKt;
import kotlin.UShort;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Sodium_remote_androidKt {
    /**
     * Status codes held in UniffiRustCallStatus.code; uniffiTraitInterfaceCall writes
     * UNIFFI_CALL_UNEXPECTED_ERROR when a Java callback throws.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

    /**
     * A system property named uniffi.component.<componentName>.libraryOverride replaces the
     * result. Without that property the name is sodium_remote_android, whatever componentName is.
     */
    static final synchronized String findLibraryName(String componentName) {
        String libraryName;
        String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        if (override != null) {
            libraryName = override;
        } else {
            libraryName = "sodium_remote_android";
        }
        return libraryName;
    }

    // Uses java.lang.ref.Cleaner when the runtime has it, otherwise falls back to JNA's cleaner.
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        UniffiCleaner uniffiCleaner;
        try {
            // Only probes for the class; ClassNotFoundException means the runtime lacks
            // java.lang.ref.Cleaner.
            Class.forName("java.lang.ref.Cleaner");
            uniffiCleaner = new JavaLangRefCleaner();
        } catch (ClassNotFoundException e) {
            uniffiCleaner = new UniffiJnaCleaner();
        }
        return uniffiCleaner;
    }

    /**
     * Runs block on disposable and always calls destroy afterwards, even when block throws, so the
     * caller sees block's result or exception. A null disposable skips destroy.
     */
    public static final <T extends Disposable, R> R use(T disposable, Function1<? super T, ? extends R> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return block.invoke(disposable);
        } finally {
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable t) {
                    // Errors while destroying are ignored.
                }
            }
        }
    }

    /**
     * Lowers the scan code to the unsigned 32-bit native form, calls the native function, checks
     * the status, and lifts the returned buffer as an optional UShort that may be null.
     */
    public static final UShort usageForScanCode_WZ4Q5Ns(int scanCode) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_sodium_remote_android_fn_func_usage_for_scan_code(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(scanCode), uniffiRustCallStatus);
        // Must run before the lift: on failure it throws, so a result buffer from a failed call is
        // never read.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
        return FfiConverterOptionalUShort.INSTANCE.lift(result);
    }

    /**
     * Generic form of the pattern above: call gets the fresh status to pass to native code, and
     * the status is checked with UniffiNullRustCallStatusErrorHandler. The cast to U is unchecked.
     */
    static final <U> U uniffiRustCall(Function1<? super UniffiRustCallStatus, ? extends U> call) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object result = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (U) result;
    }

    /**
     * Same pattern as above, but a status of the error kind is lifted into E by the given handler
     * and thrown.
     */
    static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, Function1<? super UniffiRustCallStatus, ? extends U> call) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object result = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiRustCallStatusErrorHandler, uniffiRustCallStatus);
        return (U) result;
    }

    /**
     * Everything thrown inside is caught and passed to rethrowUnchecked, so checked
     * InternalException and handler-built exceptions leave without a throws clause.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                throw (Throwable) errorHandler.lift(status.error_buf);
            }
            if (status.isPanic()) {
                // A panic with a non-empty buffer carries its message as a string; an empty buffer
                // gives the fixed text.
                if (status.error_buf.len > 0L) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
                }
                throw new InternalException("Rust panic");
            }
            // Any other code gets a message naming it; for example, code 5 gives Unknown rust call
            // status: 5.
            throw new InternalException("Unknown rust call status: " + status.code);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Runs makeCall and passes its result to writeReturn. An Exception from either sets the status
     * to UNIFFI_CALL_UNEXPECTED_ERROR and stores the stack trace as a lowered string in error_buf,
     * so the exception does not reach native code. Throwables that are not Exceptions still
     * propagate.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0<? extends T> makeCall, Function1<? super T, ?> writeReturn) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            String message;
            try {
                message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable t) {
                // If formatting the trace fails, an empty message still lets the failure be
                // reported.
                message = "";
            }
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, Function0<? extends T> makeCall, Function1<? super T, ?> writeReturn, Function1<? super E, ?> lowerError) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        Intrinsics.checkNotNullParameter(lowerError, "lowerError");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * Compares against the contract version built into these bindings; it is called from
     * IntegrityCheckingUniffiLib's static block, so a mismatch fails that class's initialisation.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        if (30 != integrityCheckingUniffiLib.ffi_sodium_remote_android_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Masks each native checksum to its low 16 bits before comparing it with the expected
     * constant; the first mismatch throws, and the remaining checks are skipped.
     */
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_func_usage_for_scan_code() & 65535) != 38190) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_method_androidvideo_info() & 65535) != 25756) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_method_androidvideo_reconnected() & 65535) != 21344) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_method_androidvideo_set_codec() & 65535) != 3469) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_method_androidvideo_set_window() & 65535) != 60354) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_method_androidvideo_stop() & 65535) != 6326) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((integrityCheckingUniffiLib.uniffi_sodium_remote_android_checksum_constructor_androidvideo_new() & 65535) != 36536) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Makes sure both library classes are initialised; for IntegrityCheckingUniffiLib this runs
     * native registration and the integrity checks.
     */
    public static final void uniffiEnsureInitialized() {
        IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app_release();
        UniffiLib.INSTANCE.ensureInitialized$app_release();
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrowUnchecked(t).
        throw (T) thrown;
    }
}
