package org.velratra.remote.core

/**
 * Presence of a host: whether it is online and on the LAN, when it was last
 * seen and since when it has been asleep (both null while unknown).
 */
data class HostPresence(
    var host: String,
    var online: Boolean,
    var onLan: Boolean,
    @get:JvmName("getLastSeen_6VbMDqA")
    var lastSeen: ULong?,
    @get:JvmName("getAsleepSince_6VbMDqA")
    var asleepSince: ULong?,
) {
    internal constructor(host: String, online: Boolean, onLan: Boolean, lastSeen: Any?, asleepSince: Any?, marker: Nothing?) :
        this(host, online, onLan, lastSeen as ULong?, asleepSince as ULong?)

    /**
     * Empty; exists only so extensions can be declared on HostPresence.Companion.
     */
    companion object
}
