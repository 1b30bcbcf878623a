package org.velratra.remote.core

/**
 * Presence of a host: whether it is online and on the LAN, when it was last
 * seen and since when it has been asleep (both null while unknown).
 */
data class HostPresence(
    var host: String,
    var online: Boolean,
    var onLan: Boolean,
    var lastSeen: ULong?,
    var asleepSince: ULong?,
) {
    /**
     * Empty; exists only so extensions can be declared on HostPresence.Companion.
     */
    companion object
}
