package org.velratra.remote.core

/**
 * One offered clipboard item inside a [ClipboardOffer].
 *
 * @property inline Optional inline bytes; `null` if absent (not inlined).
 */
data class ClipItem(
    var format: ClipFormat,
    @get:JvmName("getSize_s_VKNKU")
    var size: ULong,
    var inline: ByteArray?,
) {
    internal constructor(format: ClipFormat, size: Long, inline: ByteArray?, marker: Nothing?) :
        this(format, size.toULong(), inline)

    /**
     * Data-class equality compares inline by array reference, not by its bytes.
     */
    companion object
}
