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
    var maxWidth: UInt,
    var maxHeight: UInt,
) {
    /**
     * Empty companion gives a receiver for extensions called as DecodeSupport.x().
     */
    companion object
}
