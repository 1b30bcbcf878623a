/*
 * Mirrors a native struct holding an Int result followed by a call status; uniffiSetValue
 * overwrites both fields with those of another instance.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * FieldOrder fixes the native memory layout, so reordering these names would misread the fields
 * the native side writes.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU32(
    @JvmField var returnValue: Int = 0.toInt(),
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Int = 0.toInt(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultU32(returnValue, callStatus), Structure.ByValue
}
