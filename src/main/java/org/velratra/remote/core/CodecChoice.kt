package org.velratra.remote.core

/** User codec preference. */
enum class CodecChoice {
    /**
     * Unlike Codec, there is no choice for HEVC444 or H264.
     */
    AUTO,
    AV1,
    HEVC420;

    companion object
}
