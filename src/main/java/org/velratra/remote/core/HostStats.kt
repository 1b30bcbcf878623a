package org.velratra.remote.core

/**
 * Live stream telemetry sent by the host. `*Us` fields are microseconds,
 * `*Ms` fields milliseconds.
 */
data class HostStats(
    var captureUs: UInt,
    var convertUs: UInt,
    var encodeUs: UInt,
    var sendUs: UInt,
    var fps: Float,
    var bitrateBps: ULong,
    var qp: UByte,
    var optimisedLook: Boolean,
    var readableMs: UInt,
    var losslessMs: UInt,
    var settledMs: UInt,
    var settledEnd: UByte,
    var targetBps: ULong,
    var cEstBps: ULong,
    var probeCeilingBps: ULong,
) {
    /**
     * Empty, so extension functions can be declared on it and called through HostStats itself.
     */
    companion object
}
