package org.velratra.remote.core

/**
 * Conceal carries no data, so one shared object serves every lost frame.
 */
sealed class AudioPlay {
    /** Decode this packet. */
    data class Packet(
        val opus: ByteArray,
    ) : AudioPlay() {
        companion object
    }

    /** Decode this packet with forward error correction. */
    data class Fec(
        val opus: ByteArray,
    ) : AudioPlay() {
        companion object
    }

    /** Conceal a lost frame. */
    object Conceal : AudioPlay()

    companion object
}
