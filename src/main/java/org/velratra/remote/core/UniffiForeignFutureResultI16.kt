/*
 * Maps a native result struct through JNA, holding a 16-bit Short return value followed by a call
 * status, in FieldOrder's sequence. UniffiByValue is the variant used by value.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI16: Structure {
    /**
     * Defaults to 0.toShort(), so an unset result reads as zero.
     */
    @JvmField var returnValue: Short
    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : super() {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }
    /**
     * Assigns both fields from other; the status object itself is shared, not duplicated.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI16(returnValue, callStatus), Structure.ByValue
}
