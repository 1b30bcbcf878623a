/*
 * Binds a set of native entry points from the remote_core library to this class through JNA direct
 * mapping, and checks them once, when the class is first initialized. The static block creates the
 * sole INSTANCE, registers the native methods, then passes INSTANCE to a contract-version check
 * and then to an API-checksum check. Every native here takes no arguments and returns an int.
 * Other code reaches the library through INSTANCE, and ensureInitialized lets a caller force the
 * static block to run at a chosen point.
 */
package org.velratra.remote.core;

import com.sun.jna.Native;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object, and every
 * native call goes through it.
 */
public final class IntegrityCheckingUniffiLib {
    /**
     * INSTANCE is assigned before registration, so it is non-null when the checks receive it. If
     * the static block throws, class initialization fails and later uses raise
     * NoClassDefFoundError.
     */
    public static final IntegrityCheckingUniffiLib INSTANCE;

    private IntegrityCheckingUniffiLib() {
    }

    // Binds the native library, then verifies its contract version and API checksums.
    static {
        INSTANCE = new IntegrityCheckingUniffiLib();
        // Native.register binds each native method to the library symbol with the identical name,
        // so renaming a declaration breaks its binding. It must run before the checks, because
        // calling an unbound native method throws UnsatisfiedLinkError.
        Native.register(IntegrityCheckingUniffiLib.class, Remote_coreKt.findLibraryName("remote_core"));
        // The contract-version check runs before any checksum native is called.
        Remote_coreKt.uniffiCheckContractApiVersion(INSTANCE);
        Remote_coreKt.uniffiCheckApiChecksums(INSTANCE);
    }

    /**
     * The body is empty. Calling this reads the static field INSTANCE, which runs the static block
     * if it has not run yet, so load or check failures surface at this call.
     */
    public final void ensureInitialized$app_release() {
    }

    public final native int ffi_remote_core_uniffi_contract_version();

    /**
     * The four constructor checksums start here, one for each of leadstats, remoteclient,
     * smartrouteaccount and smartrouteupdater.
     */
    public final native int uniffi_remote_core_checksum_constructor_leadstats_new();

    public final native int uniffi_remote_core_checksum_constructor_remoteclient_new();

    public final native int uniffi_remote_core_checksum_constructor_smartrouteaccount_new();

    public final native int uniffi_remote_core_checksum_constructor_smartrouteupdater_new();

    /**
     * Sixteen top-level function checksums run from here through version_mismatch_update_side. A
     * new declaration's name must match its library symbol exactly.
     */
    public final native int uniffi_remote_core_checksum_func_check_server_settings();

    public final native int uniffi_remote_core_checksum_func_device_code();

    public final native int uniffi_remote_core_checksum_func_device_matches();

    public final native int uniffi_remote_core_checksum_func_ime_commit_chunks();

    public final native int uniffi_remote_core_checksum_func_mac_default_key_table();

    public final native int uniffi_remote_core_checksum_func_official_server_host();

    public final native int uniffi_remote_core_checksum_func_parse_server_link();

    public final native int uniffi_remote_core_checksum_func_parse_server_toml();

    public final native int uniffi_remote_core_checksum_func_protocol_min_version();

    public final native int uniffi_remote_core_checksum_func_protocol_version();

    public final native int uniffi_remote_core_checksum_func_server_link();

    public final native int uniffi_remote_core_checksum_func_server_toml();

    public final native int uniffi_remote_core_checksum_func_syranix_rendezvous_url();

    public final native int uniffi_remote_core_checksum_func_syranix_update_delay_secs();

    public final native int uniffi_remote_core_checksum_func_usage_globe();

    public final native int uniffi_remote_core_checksum_func_version_mismatch_update_side();

    /**
     * Forty method checksums follow, grouped by object, with remoteclient's twenty-two the largest
     * group.
     */
    public final native int uniffi_remote_core_checksum_method_clientlistener_on_event();

    public final native int uniffi_remote_core_checksum_method_keystore_load();

    public final native int uniffi_remote_core_checksum_method_keystore_remove();

    public final native int uniffi_remote_core_checksum_method_keystore_save();

    public final native int uniffi_remote_core_checksum_method_leadstats_add();

    public final native int uniffi_remote_core_checksum_method_leadstats_report();

    public final native int uniffi_remote_core_checksum_method_leadstats_reset();

    public final native int uniffi_remote_core_checksum_method_remoteclient_connect();

    public final native int uniffi_remote_core_checksum_method_remoteclient_disconnect();

    public final native int uniffi_remote_core_checksum_method_remoteclient_discover_pairing();

    public final native int uniffi_remote_core_checksum_method_remoteclient_find_pairing_host();

    public final native int uniffi_remote_core_checksum_method_remoteclient_forget();

    public final native int uniffi_remote_core_checksum_method_remoteclient_id();

    public final native int uniffi_remote_core_checksum_method_remoteclient_link();

    public final native int uniffi_remote_core_checksum_method_remoteclient_network_changed();

    public final native int uniffi_remote_core_checksum_method_remoteclient_pair();

    public final native int uniffi_remote_core_checksum_method_remoteclient_paired();

    public final native int uniffi_remote_core_checksum_method_remoteclient_pop_audio();

    public final native int uniffi_remote_core_checksum_method_remoteclient_presence();

    public final native int uniffi_remote_core_checksum_method_remoteclient_routes();

    public final native int uniffi_remote_core_checksum_method_remoteclient_send_control();

    public final native int uniffi_remote_core_checksum_method_remoteclient_send_input();

    public final native int uniffi_remote_core_checksum_method_remoteclient_send_input_at();

    public final native int uniffi_remote_core_checksum_method_remoteclient_send_mic();

    public final native int uniffi_remote_core_checksum_method_remoteclient_send_receiver_report();

    public final native int uniffi_remote_core_checksum_method_remoteclient_session_clock_us();

    public final native int uniffi_remote_core_checksum_method_remoteclient_set_name();

    public final native int uniffi_remote_core_checksum_method_remoteclient_set_relay_only();

    public final native int uniffi_remote_core_checksum_method_remoteclient_shutdown();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_account();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_nodes();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_send_feedback();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_set_settings();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_sign_in_start();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_sign_in_verify();

    public final native int uniffi_remote_core_checksum_method_smartrouteaccount_sign_out();

    public final native int uniffi_remote_core_checksum_method_smartroutelistener_on_offer();

    public final native int uniffi_remote_core_checksum_method_smartrouteupdater_check();

    public final native int uniffi_remote_core_checksum_method_smartrouteupdater_download();

    public final native int uniffi_remote_core_checksum_method_smartrouteupdater_mark_bad();
}
