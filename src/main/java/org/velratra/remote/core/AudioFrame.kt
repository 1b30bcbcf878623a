package org.velratra.remote.core

/**
 * An audio frame for the playback pipeline: its `timestamp`, what
 * to `play`, and the source's capture time in microseconds
 * (`captureLocalUs`), which may be `null`.
 */
data class AudioFrame(
    @get:JvmName("getTimestamp_pVg5ArA")
    var timestamp: UInt,
    var play: AudioPlay,
    var captureLocalUs: Long?,
) {
    internal constructor(timestamp: Int, play: AudioPlay, captureLocalUs: Long?, marker: Nothing?) :
        this(timestamp.toUInt(), play, captureLocalUs)

    /**
     * The empty companion lets extension functions be called on AudioFrame itself.
     */
    companion object
}
