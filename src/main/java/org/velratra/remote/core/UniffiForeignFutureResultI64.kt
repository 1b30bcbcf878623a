/*
 * Mirrors a native result struct for JNA, with a 64-bit Long return value followed by a call
 * status. The order is fixed by FieldOrder, and every field defaults to zero or a new status.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI64: Structure {
    @JvmField var returnValue: Long
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other; the status object is shared rather than copied.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Structure.ByValue makes JNA pass the struct's bytes directly rather than a pointer.
     */
    class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI64(returnValue, callStatus), Structure.ByValue
}
