package org.velratra.remote.core

/**
 * One clipboard contents chunk.
 *
 * @property offset Byte offset of this chunk within the full content.
 * @property total Total content length.
 * @property bytes The chunk bytes.
 */
data class ClipboardData(
    @get:JvmName("getSerial_pVg5ArA")
    var serial: UInt,
    var format: ClipFormat,
    @get:JvmName("getOffset_s_VKNKU")
    var offset: ULong,
    @get:JvmName("getTotal_s_VKNKU")
    var total: ULong,
    var bytes: ByteArray,
) {
    internal constructor(serial: Int, format: ClipFormat, offset: Long, total: Long, bytes: ByteArray, marker: Nothing?) :
        this(serial.toUInt(), format, offset.toULong(), total.toULong(), bytes)

    /**
     * Equality and hashCode treat bytes by array identity; the companion hosts extension
     * functions.
     */
    companion object
}
