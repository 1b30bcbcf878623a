/*
 * Binds native functions of the sodium_remote_android library through JNA direct mapping and
 * verifies, when the class loads, that the library matches these bindings. The static block
 * registers the natives, then checks the contract version and each API checksum, throwing
 * RuntimeException on a mismatch. The first use of INSTANCE therefore either finds a verified
 * library or fails class initialisation.
 */
package org.velratra.remote.android;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    public final native int ffi_sodium_remote_android_uniffi_contract_version();

    public final native int uniffi_sodium_remote_android_checksum_constructor_androidvideo_new();

    public final native int uniffi_sodium_remote_android_checksum_func_usage_for_scan_code();

    public final native int uniffi_sodium_remote_android_checksum_method_androidvideo_info();

    public final native int uniffi_sodium_remote_android_checksum_method_androidvideo_reconnected();

    public final native int uniffi_sodium_remote_android_checksum_method_androidvideo_set_codec();

    public final native int uniffi_sodium_remote_android_checksum_method_androidvideo_set_window();

    public final native int uniffi_sodium_remote_android_checksum_method_androidvideo_stop();

    private IntegrityCheckingUniffiLib() {
    }

    /**
     * Has no body; calling it only forces class initialisation, which runs the static block below.
     */
    public final void ensureInitialized$app_release() {
    }

    static {
        // Registration has to come before the checks, because they call the native methods.
        Native.register(IntegrityCheckingUniffiLib.class, Sodium_remote_androidKt.findLibraryName("sodium_remote_android"));
        Sodium_remote_androidKt.uniffiCheckContractApiVersion(INSTANCE);
        Sodium_remote_androidKt.uniffiCheckApiChecksums(INSTANCE);
    }
}
