/*
 * Serializable record of a paired device with unsigned pairing and last-connection times;
 * lastConnected is null when absent.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    var id: String,
    var name: String,
    @get:JvmName("getPairedAt_s_VKNKU")
    var pairedAt: ULong,
    @get:JvmName("getLastConnected_6VbMDqA")
    var lastConnected: ULong?,
) {
    /**
     * Signed pairedAt is reinterpreted via toULong, so -1 becomes ULong.MAX_VALUE.
     */
    internal constructor(id: String, name: String, pairedAt: Long, lastConnected: Any?, marker: Nothing?) :
        this(id, name, pairedAt.toULong(), lastConnected as ULong?)
}
