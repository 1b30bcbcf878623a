/*
 * Mirrors a native result struct for JNA, with a 32-bit float return value and then a call status,
 * in the order FieldOrder fixes. Defaults are 0.0f and a fresh status.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF32: Structure {
    @JvmField var returnValue: Float
    /**
     * JvmField keeps this a public field, which JNA needs in order to map it.
     */
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Float = 0.0f,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Adds Structure.ByValue so JNA passes the whole struct by value instead of as a pointer.
     */
    class UniffiByValue(
        returnValue: Float = 0.0f,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF32(returnValue, callStatus), Structure.ByValue
}
