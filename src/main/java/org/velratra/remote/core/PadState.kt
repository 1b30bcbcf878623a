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
internal data class PadState(
    var id: UByte,
    var buttons: UShort,
    var leftTrigger: UByte,
    var rightTrigger: UByte,
    var leftX: Short,
    var leftY: Short,
    var rightX: Short,
    var rightY: Short,
) {
    /**
     * Equality covers every var field, so a mutated PadState stops matching its hash-set entry.
     * The companion exists for extensions.
     */
    internal companion object
}
