package org.velratra.remote.core

/**
 * One clipboard contents chunk.
 *
 * @property offset Byte offset of this chunk within the full content.
 * @property total Total content length.
 * @property bytes The chunk bytes.
 */
data class ClipboardData(
    var serial: UInt,
    var format: ClipFormat,
    var offset: ULong,
    var total: ULong,
    var bytes: ByteArray,
) {
    /**
     * Equality and hashCode treat bytes by array identity; the companion hosts extension
     * functions.
     */
    companion object
}
