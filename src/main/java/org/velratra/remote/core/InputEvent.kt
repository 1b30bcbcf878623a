package org.velratra.remote.core

/**
 * The protocol-neutral shape of an input event.
 */
sealed class InputEvent {
    /** Pointer delta. dx/dy are the accelerated axes; dxUnaccel/dyUnaccel are the raw ones. */
    data class PointerRel(val dx: Double, val dy: Double, val dxUnaccel: Double, val dyUnaccel: Double) : InputEvent() {
        /**
         * Left empty on purpose. It serves only as a receiver for extensions.
         */
        companion object
    }

    /** Absolute pointer position. */
    data class PointerAbs(val x: Double, val y: Double) : InputEvent() {
        companion object
    }

    /** A keyboard key, identified by its usage code. */
    data class Key(val usage: UShort, val down: Boolean) : InputEvent() {
        internal constructor(usage: Short, down: Boolean, marker: Nothing?) :
        this(usage.toUShort(), down)
        @JvmName("getUsage_Mh2AYeg") internal fun usageForJava(): UShort = usage

        companion object
    }

    /** A mouse button press or release. */
    data class Button(val button: org.velratra.remote.core.Button, val down: Boolean) : InputEvent() {
        companion object
    }

    /** A scroll axis. value is the float axis; value120 is the wheel increment. */
    data class Axis(
        val source: AxisSource,
        val axis: org.velratra.remote.core.Axis,
        val value: Double,
        val value120: Int,
        val stop: Boolean,
        val more: Boolean,
    ) : InputEvent() {
        companion object
    }

    /** A recognized trackpad gesture with its semantic data. */
    data class Gesture(
        val kind: GestureKind,
        val phase: GesturePhase,
        @get:JvmName("getFingers_pVg5ArA")
        val fingers: UInt,
        val dx: Double,
        val dy: Double,
        val scale: Double,
        val rotation: Double,
    ) : InputEvent() {
        internal constructor(kind: GestureKind, phase: GesturePhase, fingers: Int, dx: Double, dy: Double, scale: Double, rotation: Double, marker: Nothing?) :
        this(kind, phase, fingers.toUInt(), dx, dy, scale, rotation)

        companion object
    }

    /** IME composition (in-progress) with its cursor position. */
    data class ImePreedit(val text: String, val cursor: Int) : InputEvent() {
        companion object
    }

    /** IME composition (committed). */
    data class ImeCommit(val text: String) : InputEvent() {
        companion object
    }

    /** A snapshot of a gamepad's state. */
    data class Pad(val v1: PadState) : InputEvent() {
        companion object
    }

    /** A Gamepad device was removed. */
    data class PadRemoved(val id: UByte) : InputEvent() {
        internal constructor(id: Byte, marker: Nothing?) :
        this(id.toUByte())
        @JvmName("getId_w2LRezQ") internal fun idForJava(): UByte = id

        companion object
    }

    /** Release all held keys/buttons/pads. */
    object ReleaseAll : InputEvent()

    /**
     * This empty companion, like the one on each event type, exists so that extension functions
     * can be declared on it and called on the type name itself, as InputEvent.Key.foo(). Removing
     * a companion breaks every such extension. ReleaseAll needs none because it is an object.
     */
    companion object
}
