/*
 * Maps a native result struct for JNA, holding an 8-bit Byte return value and then a call status,
 * in FieldOrder's sequence. UniffiByValue is the subclass handed over by value.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI8: Structure {
    /**
     * Defaults to 0.toByte(), so an unset result reads as zero.
     */
    @JvmField var returnValue: Byte
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Byte = 0.toByte(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other; afterwards both instances hold the same status object.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI8) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Byte = 0.toByte(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI8(returnValue, callStatus), Structure.ByValue
}
