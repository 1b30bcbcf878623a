package org.velratra.remote.core

/**
 * The stream's format: [width] x [height] in pixels, the [scale] (density), the refresh
 * rate [refreshMhz] (Hz x 1000) and the [codec] in use.
 */
data class StreamFormat(
    var width: UInt,
    var height: UInt,
    var scale: Float,
    var refreshMhz: UInt,
    var codec: Codec,
) {
    /**
     * Empty, but lets extension functions be declared on StreamFormat.Companion.
     */
    companion object
}
