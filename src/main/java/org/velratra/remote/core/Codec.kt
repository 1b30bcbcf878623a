package org.velratra.remote.core

/** Negotiated video codec. */
enum class Codec {
    /**
     * Declaration order fixes each constant's ordinal and the order returned by entries.
     */
    HEVC420, HEVC444, AV1, H264;

    companion object
}
