/*
 * Holds one snapshot of host stream telemetry as mutable unsigned fields: per-stage timings, frame
 * rate, several bitrate figures and settle timings. A secondary constructor lets callers that only
 * have signed Int, Long and Byte values build the same object.
 */
package org.velratra.remote.core

/**
 * Live stream telemetry sent by the host. `*Us` fields are microseconds,
 * `*Ms` fields milliseconds.
 */
data class HostStats(
    @get:JvmName("getCaptureUs_pVg5ArA")
    var captureUs: UInt,
    @get:JvmName("getConvertUs_pVg5ArA")
    var convertUs: UInt,
    @get:JvmName("getEncodeUs_pVg5ArA")
    var encodeUs: UInt,
    @get:JvmName("getSendUs_pVg5ArA")
    var sendUs: UInt,
    var fps: Float,
    @get:JvmName("getBitrateBps_s_VKNKU")
    var bitrateBps: ULong,
    @get:JvmName("getQp_w2LRezQ")
    var qp: UByte,
    var optimisedLook: Boolean,
    @get:JvmName("getReadableMs_pVg5ArA")
    var readableMs: UInt,
    @get:JvmName("getLosslessMs_pVg5ArA")
    var losslessMs: UInt,
    @get:JvmName("getSettledMs_pVg5ArA")
    var settledMs: UInt,
    @get:JvmName("getSettledEnd_w2LRezQ")
    var settledEnd: UByte,
    @get:JvmName("getTargetBps_s_VKNKU")
    var targetBps: ULong,
    @get:JvmName("getCEstBps_s_VKNKU")
    var cEstBps: ULong,
    @get:JvmName("getProbeCeilingBps_s_VKNKU")
    var probeCeilingBps: ULong,
) {
    /**
     * Converts each signed value to its unsigned type by keeping the same bits, so a Byte of -1
     * becomes 255 and an Int of -1 becomes 4294967295. The Float fps and Boolean optimisedLook
     * pass through unchanged. The trailing marker can only be null and keeps this signature
     * distinct from the primary constructor.
     */
    internal constructor(captureUs: Int, convertUs: Int, encodeUs: Int, sendUs: Int, fps: Float, bitrateBps: Long, qp: Byte, optimisedLook: Boolean, readableMs: Int, losslessMs: Int, settledMs: Int, settledEnd: Byte, targetBps: Long, cEstBps: Long, probeCeilingBps: Long, marker: Nothing?) :
        this(captureUs.toUInt(), convertUs.toUInt(), encodeUs.toUInt(), sendUs.toUInt(), fps, bitrateBps.toULong(), qp.toUByte(), optimisedLook, readableMs.toUInt(), losslessMs.toUInt(), settledMs.toUInt(), settledEnd.toUByte(), targetBps.toULong(), cEstBps.toULong(), probeCeilingBps.toULong())

    companion object
}
