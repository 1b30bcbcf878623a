package org.velratra.remote.core

// The client's side of the stream telemetry: decode and present times in microseconds.
data class ClientStats(
    @get:JvmName("getDecodeUs_pVg5ArA") var decodeUs: UInt,
    @get:JvmName("getPresentUs_pVg5ArA") var presentUs: UInt,
    var fps: Float,
    @get:JvmName("getFramesLate_pVg5ArA") var framesLate: UInt,
    @get:JvmName("getFramesDropped_pVg5ArA") var framesDropped: UInt,
) {
    internal constructor(decodeUs: Int, presentUs: Int, fps: Float, framesLate: Int, framesDropped: Int, marker: Nothing?) :
        this(decodeUs.toUInt(), presentUs.toUInt(), fps, framesLate.toUInt(), framesDropped.toUInt())
}
