package org.velratra.remote.core

/**
 * The stream settings: refresh rate [refreshMhz] (Hz x 1000), [uiSize], [codec] choice,
 * [bandwidthLimitKbps] and [optimisedLook].
 */
data class StreamSettings(
    var refreshMhz: UInt,
    var uiSize: UiSize,
    var codec: CodecChoice,
    var bandwidthLimitKbps: UInt,
    var optimisedLook: Boolean,
) {
    /**
     * Empty; gives extensions a StreamSettings.Companion receiver to attach to.
     */
    companion object
}
