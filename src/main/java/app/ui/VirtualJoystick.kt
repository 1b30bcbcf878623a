package app.ui

import app.input.InputSink
import org.velratra.remote.core.InputEvent
import org.velratra.remote.core.PadState

/**
 * The virtual controls' output. [JoystickView] hands it the held buttons (A below, B right, X left,
 * Y above); with [ControlMode.Controller] they go out as the virtual game pad (pad id 3), with
 * [ControlMode.Wasd] and [ControlMode.Arrows] as the keys in those directions.
 */
class VirtualJoystick(private val sink: InputSink) {
    @JvmField var mode: ControlMode? = null
    private var held = NONE

    @JvmName("setButtons_xj2QHRw")
    fun setButtons(buttons: UShort) {
        val bits = buttons.toInt()
        val keys = when (mode) {
            ControlMode.Wasd -> WASD
            ControlMode.Arrows -> ARROWS
            else -> null
        }
        if (keys == null) {
            sink.send(InputEvent.Pad(PadState(PAD_ID, buttons, 0u, 0u, 0, 0, 0, 0)))
        } else {
            // Only the buttons that changed send a key, pressed or released.
            for ((bit, usage) in keys) {
                if ((held xor bits) and bit != 0) sink.send(InputEvent.Key(usage.toUShort(), bits and bit != 0))
            }
        }
        held = bits
    }

    companion object {
        const val NONE = 0
        const val PAD_ID: UByte = 3u

        // Button bit to HID usage: Y up, X left, A down, B right.
        private val WASD = mapOf(0x8000 to 26, 0x4000 to 4, 0x1000 to 22, 0x2000 to 7)
        private val ARROWS = mapOf(0x8000 to 82, 0x4000 to 80, 0x1000 to 81, 0x2000 to 79)
    }
}
