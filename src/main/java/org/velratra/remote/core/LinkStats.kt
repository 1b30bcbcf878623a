package org.velratra.remote.core

/**
 * Plain-data snapshot of the link counters.
 *
 * @property rttMs Current round-trip time in milliseconds
 * @property loss Loss estimate
 * @property targetBps Target bitrate in bits per second
 * @property receiveRateBps Measured receive rate in bits per second
 * @property fecRatio Current forward-error-correction ratio
 * @property framesReceived Frames received
 * @property framesLost Frames lost
 * @property mtu Path MTU in bytes
 * @property hedging True when frames are sent on two routes
 * @property bytesReceived Bytes received
 */
data class LinkStats(
    var rttMs: Double,
    var loss: Double,
    @get:JvmName("getTargetBps_s_VKNKU")
    var targetBps: ULong,
    var receiveRateBps: Double,
    var fecRatio: Float,
    @get:JvmName("getFramesReceived_s_VKNKU")
    var framesReceived: ULong,
    @get:JvmName("getFramesLost_s_VKNKU")
    var framesLost: ULong,
    @get:JvmName("getMtu_s_VKNKU")
    var mtu: ULong,
    var hedging: Boolean,
    @get:JvmName("getBytesReceived_s_VKNKU")
    var bytesReceived: ULong,
) {
    internal constructor(rttMs: Double, loss: Double, targetBps: Long, receiveRateBps: Double, fecRatio: Float, framesReceived: Long, framesLost: Long, mtu: Long, hedging: Boolean, bytesReceived: Long, marker: Nothing?) :
        this(rttMs, loss, targetBps.toULong(), receiveRateBps, fecRatio, framesReceived.toULong(), framesLost.toULong(), mtu.toULong(), hedging, bytesReceived.toULong())

    /**
     * Every field is a var, so equals and hashCode change when a snapshot is mutated. Never mutate
     * one held as a map key. The companion lets extensions target LinkStats.Companion.
     */
    internal companion object
}
