package org.velratra.remote.core

/**
 * The client's decode capabilities: supported codecs and maximum frame size.
 *
 * @property av1 Whether AV1 can be decoded.
 */
data class DecodeSupport(
    var hevc: Boolean,
    var h264: Boolean,
    var hevc444: Boolean,
    var av1: Boolean,
    @get:JvmName("getMaxWidth_pVg5ArA")
    var maxWidth: UInt,
    @get:JvmName("getMaxHeight_pVg5ArA")
    var maxHeight: UInt,
) {
    internal constructor(hevc: Boolean, h264: Boolean, hevc444: Boolean, av1: Boolean, maxWidth: Int, maxHeight: Int, marker: Nothing?) :
        this(hevc, h264, hevc444, av1, maxWidth.toUInt(), maxHeight.toUInt())

    /**
     * Empty companion gives a receiver for extensions called as DecodeSupport.x().
     */
    companion object
}
