/*
 * Mirrors a native result struct for JNA whose return value is itself a nested RustBuffer struct
 * held by value, followed by a call status. FieldOrder fixes the layout, and both fields default
 * to freshly built empty structs.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultRustBuffer: Structure {
    /**
     * Being a ByValue struct, the buffer's fields are laid out inline here rather than reached
     * through a pointer.
     */
    @JvmField var returnValue: RustBuffer.ByValue
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other, so this instance and other reference the same buffer and
     * status objects.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultRustBuffer) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Structure.ByValue makes JNA pass the whole struct, including the inline buffer, by value.
     */
    class UniffiByValue(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultRustBuffer(returnValue, callStatus), Structure.ByValue
}
