package org.velratra.remote.core

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically, tagged by fully qualified class name unless given a
 * serial name, so renaming or moving any subclass breaks encoded data.
 */
@Serializable
sealed class DisconnectReason {
    /**
     * Objects encode as their type tag alone, with no fields.
     */
    @Serializable object User : DisconnectReason()
    @Serializable data class VersionMismatch(val host: UShort, val client: UShort) : DisconnectReason()
    {
        internal constructor(host: Short, client: Short, marker: Nothing?) :
        this(host.toUShort(), client.toUShort())
        @JvmName("getHost_Mh2AYeg") internal fun hostForJava(): UShort = host
        @JvmName("getClient_Mh2AYeg") internal fun clientForJava(): UShort = client
    }
    @Serializable data class PermissionMissing(val screenRecording: Boolean, val accessibility: Boolean) : DisconnectReason()
    @Serializable object Revoked : DisconnectReason()

    // Host status reported to the viewer.
    @Serializable object HostLocked : DisconnectReason()
    @Serializable object HostSleeping : DisconnectReason()
    @Serializable object HostShutdown : DisconnectReason()

    // Someone else has taken control of the host; [by] names who.
    @Serializable data class TakenOver(val by: String) : DisconnectReason()

    // The host owner ended the session at the computer.
    @Serializable object EndedAtComputer : DisconnectReason()

    // The session hold expired.
    @Serializable object HoldExpired : DisconnectReason()

    // Control was turned off on the host.
    @Serializable object ControlOff : DisconnectReason()

    // Any other failure, described by [v1].
    @Serializable data class Error(val v1: String) : DisconnectReason()
}
