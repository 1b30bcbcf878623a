package org.velratra.remote.core

/**
 * Generated equals and hashCode compare meta and data by array identity, not content.
 */
data class VideoFrame(
    var frameId: UInt,
    var keyframe: Boolean,
    var sendUs: ULong,
    var sendLocalUs: Long?,
    var firstArrivalUs: ULong,
    var lastArrivalUs: ULong,
    var reference: UInt?,
    var decodable: Boolean,
    var meta: ByteArray,
    var data: ByteArray,
) {
    companion object
}
