package org.velratra.remote.core

/**
 * Transport path class a frame travels.
 */
enum class Path {
    /** Local-network path. */
    LAN,
    /** Direct path. */
    DIRECT,
    /** VPN path. */
    VPN,
    /** Tailscale path. */
    TAILSCALE,
    /** UDP relay. */
    RELAY_UDP,
    /** TCP relay. */
    RELAY_TCP,
    /** TLS relay. */
    RELAY_TLS;

    /**
     * Needed for any extension functions declared on Path.Companion.
     */
    internal companion object
}
