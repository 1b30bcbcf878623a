/*
 * Describes a native result struct for JNA, with a 32-bit Int return value and then a call status.
 * FieldOrder fixes their sequence in memory.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI32: Structure {
    /**
     * Defaults to 0, so an unset result reads as zero.
     */
    @JvmField var returnValue: Int
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Int = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other, so the same status object ends up shared.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * Structure.ByValue marks this subclass to be passed by value across the native boundary.
     */
    class UniffiByValue(
        returnValue: Int = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI32(returnValue, callStatus), Structure.ByValue
}
