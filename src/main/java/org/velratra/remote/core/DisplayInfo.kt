/*
 * Serializable description of one display: an unsigned id and pixel size, a scale factor, and
 * whether it is the primary display.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
data class DisplayInfo(
    @get:JvmName("getId_pVg5ArA")
    var id: UInt,
    var name: String,
    @get:JvmName("getWidth_pVg5ArA")
    var width: UInt,
    @get:JvmName("getHeight_pVg5ArA")
    var height: UInt,
    var scale: Float,
    var primary: Boolean,
) {
    /**
     * Signed ints convert by bit reinterpretation, so a width of -1 becomes 4294967295.
     */
    internal constructor(id: Int, name: String, width: Int, height: Int, scale: Float, primary: Boolean, marker: Nothing?) :
        this(id.toUInt(), name, width.toUInt(), height.toUInt(), scale, primary)
}
