package org.velratra.remote.core

// A key (USB HID usage) with its modifier bits.
data class KeyChord(
    @get:JvmName("getMods_w2LRezQ") var mods: UByte,
    @get:JvmName("getKey_Mh2AYeg") var key: UShort,
) {
    internal constructor(mods: Byte, key: Short, marker: Nothing?) : this(mods.toUByte(), key.toUShort())
}
