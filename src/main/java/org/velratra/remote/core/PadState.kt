package org.velratra.remote.core

/**
 * Plain-data snapshot of a gamepad's state.
 *
 * @property id Pad id
 * @property buttons Button bitmask
 * @property leftTrigger Left trigger 0..255
 * @property rightTrigger Right trigger 0..255
 * @property leftX Left stick X (-32768..32767)
 * @property leftY Left stick Y
 * @property rightX Right stick X
 * @property rightY Right stick Y
 */
data class PadState(
    @get:JvmName("getId_w2LRezQ")
    var id: UByte,
    @get:JvmName("getButtons_Mh2AYeg")
    var buttons: UShort,
    @get:JvmName("getLeftTrigger_w2LRezQ")
    var leftTrigger: UByte,
    @get:JvmName("getRightTrigger_w2LRezQ")
    var rightTrigger: UByte,
    var leftX: Short,
    var leftY: Short,
    var rightX: Short,
    var rightY: Short,
) {
    internal constructor(id: Byte, buttons: Short, leftTrigger: Byte, rightTrigger: Byte, leftX: Short, leftY: Short, rightX: Short, rightY: Short, marker: Nothing?) :
        this(id.toUByte(), buttons.toUShort(), leftTrigger.toUByte(), rightTrigger.toUByte(), leftX, leftY, rightX, rightY)

    /**
     * Equality covers every var field, so a mutated PadState stops matching its hash-set entry.
     * The companion exists for extensions.
     */
    internal companion object
}
