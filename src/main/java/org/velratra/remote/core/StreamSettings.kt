package org.velratra.remote.core

/**
 * The stream settings: refresh rate [refreshMhz] (Hz x 1000), [uiSize], [codec] choice,
 * [bandwidthLimitKbps] and [optimisedLook].
 */
data class StreamSettings(
    @get:JvmName("getRefreshMhz_pVg5ArA")
    var refreshMhz: UInt,
    var uiSize: UiSize,
    var codec: CodecChoice,
    @get:JvmName("getBandwidthLimitKbps_pVg5ArA")
    var bandwidthLimitKbps: UInt,
    var optimisedLook: Boolean,
) {
    internal constructor(refreshMhz: Int, uiSize: UiSize, codec: CodecChoice, bandwidthLimitKbps: Int, optimisedLook: Boolean, marker: Nothing?) :
        this(refreshMhz.toUInt(), uiSize, codec, bandwidthLimitKbps.toUInt(), optimisedLook)

    /**
     * Empty; gives extensions a StreamSettings.Companion receiver to attach to.
     */
    companion object
}
