/*
 * Lays out a native result struct for JNA, holding a 64-bit double return value and then a call
 * status. The FieldOrder annotation sets the field order in memory.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF64: Structure {
    @JvmField var returnValue: Double
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Double = 0.0.toDouble(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other; the status object is shared by reference, not cloned.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Structure.ByValue makes JNA pass or return this struct's contents by value, not by address.
     */
    class UniffiByValue(
        returnValue: Double = 0.0.toDouble(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF64(returnValue, callStatus), Structure.ByValue
}
