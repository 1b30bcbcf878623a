/*
 * Holds decoder metrics as returned by AndroidVideo.info(); the counters use unsigned types.
 */
package org.velratra.remote.android

data class DecoderInfo (
    var `name`: kotlin.String, 
    var `lowLatency`: kotlin.String, 
    var `framesShown`: kotlin.ULong, 
    var `framesSkipped`: kotlin.ULong, 
    var `decodeErrors`: kotlin.ULong, 
    var `decodeUsP50`: kotlin.UInt
) {
    companion object
}
