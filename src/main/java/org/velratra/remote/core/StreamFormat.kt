package org.velratra.remote.core

import kotlinx.serialization.Serializable

/**
 * The stream's format: [width] x [height] in pixels, the [scale] (density), the refresh
 * rate [refreshMhz] (Hz x 1000) and the [codec] in use.
 */
@Serializable
data class StreamFormat(
    @get:JvmName("getWidth_pVg5ArA")
    var width: UInt,
    @get:JvmName("getHeight_pVg5ArA")
    var height: UInt,
    var scale: Float,
    @get:JvmName("getRefreshMhz_pVg5ArA")
    var refreshMhz: UInt,
    var codec: Codec,
) {
    internal constructor(width: Int, height: Int, scale: Float, refreshMhz: Int, codec: Codec, marker: Nothing?) :
        this(width.toUInt(), height.toUInt(), scale, refreshMhz.toUInt(), codec)

    /**
     * Empty, but lets extension functions be declared on StreamFormat.Companion.
     */
    companion object
}
