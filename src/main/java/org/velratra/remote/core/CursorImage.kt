package org.velratra.remote.core

/**
 * A remote cursor sprite.
 *
 * @property hotX Hotspot x within the sprite.
 * @property hotY Hotspot y within the sprite.
 * @property scale The sprite's pixel scale.
 * @property pixels The sprite's pixel bytes.
 */
data class CursorImage(
    var width: UInt,
    var height: UInt,
    var hotX: Int,
    var hotY: Int,
    var scale: Float,
    var pixels: ByteArray,
) {
    /**
     * Equality compares pixels by reference, so identical sprites in separate arrays are unequal.
     */
    companion object
}
