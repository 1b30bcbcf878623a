package org.velratra.remote.core

/**
 * One offered clipboard item inside a [ClipboardOffer].
 *
 * @property inline Optional inline bytes; `null` if absent (not inlined).
 */
data class ClipItem(
    var format: ClipFormat,
    var size: ULong,
    var inline: ByteArray?,
) {
    /**
     * Data-class equality compares inline by array reference, not by its bytes.
     */
    companion object
}
