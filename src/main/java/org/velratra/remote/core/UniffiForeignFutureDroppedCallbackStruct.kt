/*
 * Mirrors a native struct for JNA, with a 64-bit handle followed by a nullable callback.
 * FieldOrder fixes that memory order. Both fields default to zero or null. The nested
 * UniffiByValue is the form passed by value rather than by pointer.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * A foreign future's handle together with the callback invoked when it is dropped.
 * @suppress
 */
@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct: Structure {
    @JvmField var handle: Long
    /**
     * Null is the default, so a struct built without arguments carries no callback.
     */
    @JvmField var free: UniffiForeignFutureDroppedCallback?
    constructor(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ) : super() {
        this.handle = handle
        this.free = free
    }
    /**
     * Assigns both fields from other, so the callback reference ends up shared rather than
     * duplicated.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
    }

    class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ): UniffiForeignFutureDroppedCallbackStruct(handle, free), Structure.ByValue
}
