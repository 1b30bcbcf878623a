package org.velratra.remote.core

/**
 * An announcement of what is currently on the clipboard.
 *
 * @property serial Change counter of the offer.
 * @property items The formats on the clipboard and any inlined bytes.
 * @property concealed `true` if the offer is marked as sensitive.
 */
data class ClipboardOffer(
    @get:JvmName("getSerial_pVg5ArA")
    var serial: UInt,
    var items: List<ClipItem>,
    var concealed: Boolean,
) {
    internal constructor(serial: Int, items: List<ClipItem>, concealed: Boolean, marker: Nothing?) :
        this(serial.toUInt(), items, concealed)

    /**
     * Equality compares items by list contents, but each ClipItem's inline bytes still compare by
     * reference.
     */
    companion object
}
