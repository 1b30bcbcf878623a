/*
 * Carries one received video frame: its id, keyframe and decodable flags, send and arrival times
 * in microseconds, an optional reference id, and separate metadata and payload bytes.
 */
package org.velratra.remote.core

data class VideoFrame(
    @get:JvmName("getFrameId_pVg5ArA")
    var frameId: UInt,
    var keyframe: Boolean,
    @get:JvmName("getSendUs_s_VKNKU")
    var sendUs: ULong,
    var sendLocalUs: Long?,
    @get:JvmName("getFirstArrivalUs_s_VKNKU")
    var firstArrivalUs: ULong,
    @get:JvmName("getLastArrivalUs_s_VKNKU")
    var lastArrivalUs: ULong,
    @get:JvmName("getReference_0hXNFcg")
    var reference: UInt?,
    var decodable: Boolean,
    var meta: ByteArray,
    var data: ByteArray,
) {
    /**
     * Reinterprets signed arguments bit for bit, so an Int of -1 becomes the UInt 4294967295. The
     * reference must be null or a UInt, or the cast throws.
     */
    internal constructor(frameId: Int, keyframe: Boolean, sendUs: Long, sendLocalUs: Long?, firstArrivalUs: Long, lastArrivalUs: Long, reference: Any?, decodable: Boolean, meta: ByteArray, data: ByteArray, marker: Nothing?) :
        this(frameId.toUInt(), keyframe, sendUs.toULong(), sendLocalUs, firstArrivalUs.toULong(), lastArrivalUs.toULong(), reference as UInt?, decodable, meta, data)

    companion object
}
