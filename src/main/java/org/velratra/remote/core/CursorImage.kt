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
    @get:JvmName("getWidth_pVg5ArA")
    var width: UInt,
    @get:JvmName("getHeight_pVg5ArA")
    var height: UInt,
    var hotX: Int,
    var hotY: Int,
    var scale: Float,
    var pixels: ByteArray,
) {
    internal constructor(width: Int, height: Int, hotX: Int, hotY: Int, scale: Float, pixels: ByteArray, marker: Nothing?) :
        this(width.toUInt(), height.toUInt(), hotX, hotY, scale, pixels)

    /**
     * Equality compares pixels by reference, so identical sprites in separate arrays are unequal.
     */
    companion object
}
