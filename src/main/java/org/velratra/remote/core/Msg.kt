/*
 * Models each decoded protocol message as a variant of one sealed class, so a `when` over a
 * message can cover every case without an `else`, and adding a variant makes such `when`s fail to
 * compile until updated. Most variants are data classes holding one payload or a few fields, so
 * equality and hashing follow those values. Unsigned fields come with extra internal constructors
 * that take signed values and with accessors that have fixed JVM names.
 */
package org.velratra.remote.core

/** A decoded remote protocol message. */
public sealed class Msg {
    /**
     * The payload type is written with its package because, inside Msg, the simple name Hello
     * would refer to this nested class rather than the package-level one; the same applies to the
     * other variants that reuse a type's name.
     */
    public data class Hello(val v1: org.velratra.remote.core.Hello) : Msg() {
        public companion object
    }
    public data class Welcome(val v1: org.velratra.remote.core.Welcome) : Msg() {
        public companion object
    }
    public data class Settings(val v1: StreamSettings) : Msg() {
        public companion object
    }
    public data class Stats(val v1: org.velratra.remote.core.Stats) : Msg() {
        public companion object
    }
    /**
     * Carries no data and has a single instance, so matching uses `is` or identity.
     */
    public object KeyframeRequest : Msg()
    public data class ClipboardOffer(val v1: org.velratra.remote.core.ClipboardOffer) : Msg() {
        public companion object
    }
    public data class ClipboardRequest(
        @get:JvmName("getSerial_pVg5ArA")
        val serial: UInt, val format: ClipFormat
    ) : Msg() {
        /**
         * The Nothing? marker accepts only null and keeps this parameter list distinct from the
         * primary one; the Int keeps its bits, so -1 becomes serial 4294967295.
         */
        internal constructor(serial: Int, format: ClipFormat, marker: Nothing?) :
        this(serial.toUInt(), format)

        public companion object
    }
    public data class ClipboardData(val v1: org.velratra.remote.core.ClipboardData) : Msg() {
        public companion object
    }
    public data class PadRumble(
        val id: UByte, val low: UShort, val high: UShort
    ) : Msg() {
        /**
         * Conversion keeps the bits: id -1 becomes 255, and low -1 becomes 65535.
         */
        internal constructor(id: Byte, low: Short, high: Short, marker: Nothing?) :
        this(id.toUByte(), low.toUShort(), high.toUShort())
        /**
         * Each of these returns the same property value under a fixed JVM method name.
         */
        @JvmName("getId_w2LRezQ") internal fun idForJava(): UByte = id
        @JvmName("getLow_Mh2AYeg") internal fun lowForJava(): UShort = low
        @JvmName("getHigh_Mh2AYeg") internal fun highForJava(): UShort = high

        public companion object
    }
    public data class Locked(val v1: Boolean) : Msg() {
        public companion object
    }
    public data class FocusChanged(val focused: Boolean, val password: Boolean) : Msg() {
        public companion object
    }
    public data class KeyTable(val v1: List<KeyRule>) : Msg() {
        public companion object
    }
    public data class GameMode(val v1: Boolean) : Msg() {
        public companion object
    }
    public data class Resize(val v1: ClientDisplay) : Msg() {
        public companion object
    }
    public data class Format(val v1: StreamFormat) : Msg() {
        public companion object
    }
    public data class Caret(val v1: org.velratra.remote.core.Caret) : Msg() {
        public companion object
    }
    public data class PointerLock(val v1: org.velratra.remote.core.PointerLock) : Msg() {
        public companion object
    }
    public data class HomeMonitor(val v1: HomeMonitorMode) : Msg() {
        public companion object
    }
    public object ImeReset : Msg()
    public data class SecureScreen(val v1: Boolean) : Msg() {
        public companion object
    }
    public data class SelectDisplay(val v1: UInt) : Msg() {
        /**
         * Same conversion as above: an Int of -2 gives display 4294967294.
         */
        internal constructor(v1: Int, marker: Nothing?) :
        this(v1.toUInt())
        @JvmName("getV1_pVg5ArA") internal fun v1ForJava(): UInt = v1

        public companion object
    }
    public data class Vsync(val v1: VsyncReport) : Msg() {
        public companion object
    }
    public data class TakenOver(val by: String) : Msg() {
        public companion object
    }
    public data class TookOver(val from: String) : Msg() {
        public companion object
    }
    /** Session ended; [v1] gives the reason. */
    public data class Disconnect(val v1: DisconnectReason) : Msg() {
        public companion object
    }

    public companion object
}
