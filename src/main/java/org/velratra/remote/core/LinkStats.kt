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
internal data class LinkStats(
    var rttMs: Double,
    var loss: Double,
    var targetBps: ULong,
    var receiveRateBps: Double,
    var fecRatio: Float,
    var framesReceived: ULong,
    var framesLost: ULong,
    var mtu: ULong,
    var hedging: Boolean,
    var bytesReceived: ULong,
) {
    /**
     * Every field is a var, so equals and hashCode change when a snapshot is mutated. Never mutate
     * one held as a map key. The companion lets extensions target LinkStats.Companion.
     */
    internal companion object
}
