package org.velratra.remote.core

// The client's screen as the host should stream for it (pixels, scale, refresh rate in mHz).
data class ClientDisplay(
    @get:JvmName("getWidth_pVg5ArA") var width: UInt,
    @get:JvmName("getHeight_pVg5ArA") var height: UInt,
    var pixelsPerPoint: Float,
    @get:JvmName("getRefreshMhz_pVg5ArA") var refreshMhz: UInt,
    var fullscreen: Boolean,
    @get:JvmName("getDisplayWidth_pVg5ArA") var displayWidth: UInt,
    @get:JvmName("getDisplayHeight_pVg5ArA") var displayHeight: UInt,
) {
    internal constructor(width: Int, height: Int, pixelsPerPoint: Float, refreshMhz: Int, fullscreen: Boolean, displayWidth: Int, displayHeight: Int, marker: Nothing?) :
        this(width.toUInt(), height.toUInt(), pixelsPerPoint, refreshMhz.toUInt(), fullscreen, displayWidth.toUInt(), displayHeight.toUInt())
}
