/*
 * Defines the closed set of events a remote session emits, from video frames and lost frames
 * through cursor, control, stats, connection lifecycle, revocation, rendezvous reachability and
 * host presence. Variants that hold unsigned numbers add an internal secondary constructor taking
 * signed Int, Long or Any? values plus a Nothing? marker that only null can fill. The marker keeps
 * that constructor's JVM signature distinct from the primary one, whose unsigned parameters map to
 * the same JVM types.
 */
package org.velratra.remote.core

sealed class RemoteEvent {
    data class VideoFrame(val frame: org.velratra.remote.core.VideoFrame) : RemoteEvent() {
        companion object
    }

    data class VideoFrameLost(val frameId: UInt) : RemoteEvent() {
        /**
         * toUInt keeps the bits, so a frameId of -1 becomes 4294967295u.
         */
        internal constructor(frameId: Int, marker: Nothing?) :
        this(frameId.toUInt())
        /**
         * Lets Java callers read frameId through a plain getFrameId method.
         */
        @JvmName("getFrameId") internal fun frameIdForJava(): UInt = frameId

        companion object
    }

    data class CursorPosition(val x: Float, val y: Float, val visible: Boolean, val shape: ULong) : RemoteEvent() {
        /**
         * A negative shape value wraps the same way, so -1L becomes ULong.MAX_VALUE.
         */
        internal constructor(x: Float, y: Float, visible: Boolean, shape: Long, marker: Nothing?) :
        this(x, y, visible, shape.toULong())
        @JvmName("getShape") internal fun shapeForJava(): ULong = shape

        companion object
    }

    data class CursorShape(val hash: ULong, val image: CursorImage) : RemoteEvent() {
        internal constructor(hash: Long, image: CursorImage, marker: Nothing?) :
        this(hash.toULong(), image)
        @JvmName("getHash") internal fun hashForJava(): ULong = hash

        companion object
    }

    data class Control(val msg: Msg) : RemoteEvent() {
        companion object
    }

    data class Stats(val stats: LinkStats) : RemoteEvent() {
        companion object
    }

    data class Connected(val route: Route?) : RemoteEvent() {
        companion object
    }

    data class Reconnecting(val sinceMs: ULong) : RemoteEvent() {
        internal constructor(sinceMs: Long, marker: Nothing?) :
        this(sinceMs.toULong())
        @JvmName("getSinceMs") internal fun sinceMsForJava(): ULong = sinceMs

        companion object
    }

    data class Disconnected(val reason: DisconnectReason) : RemoteEvent() {
        companion object
    }

    data class RouteChanged(val route: Route) : RemoteEvent() {
        companion object
    }

    data class Revoked(val host: String) : RemoteEvent() {
        companion object
    }

    /**
     * Reachability of the rendezvous; [error] carries the failure message, if any.
     */
    data class Rendezvous(val online: Boolean, val error: String?) : RemoteEvent() {
        companion object
    }

    data class Presence(
        val host: String,
        val online: Boolean,
        @get:JvmName("getLastSeen")
        val lastSeen: ULong?,
        @get:JvmName("getAsleepSince")
        val asleepSince: ULong?,
    ) : RemoteEvent() {
        /**
         * A null value passes through the casts; any non-null value that is not a ULong throws
         * ClassCastException.
         */
        internal constructor(host: String, online: Boolean, lastSeen: Any?, asleepSince: Any?, marker: Nothing?) :
        this(host, online, lastSeen as ULong?, asleepSince as ULong?)

        companion object
    }

    companion object
}
