/*
 * Holds what a native call reports back: a one-byte code compared against three shared constants
 * and a buffer for error details, with create building the by-value form.
 */
package org.velratra.remote.android

import com.sun.jna.Structure
import org.velratra.remote.android.Sodium_remote_androidKt.UNIFFI_CALL_ERROR
import org.velratra.remote.android.Sodium_remote_androidKt.UNIFFI_CALL_SUCCESS
import org.velratra.remote.android.Sodium_remote_androidKt.UNIFFI_CALL_UNEXPECTED_ERROR

/**
 * Status of a call into the Rust code: 0 is success, 1 an error
 * (details in `error_buf`), 2 a panic.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    /**
     * Starts at zero, and a code that equals none of the three constants makes every is* check
     * return false.
     */
    @JvmField
    var code: Byte = 0

    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean {
        return code == UNIFFI_CALL_SUCCESS
    }

    fun isError(): Boolean {
        return code == UNIFFI_CALL_ERROR
    }

    fun isPanic(): Boolean {
        return code == UNIFFI_CALL_UNEXPECTED_ERROR
    }

    internal class ByValue: UniffiRustCallStatus(), Structure.ByValue

    companion object {
        /**
         * Stores errorBuf as given, without copying it.
         */
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
        val callStatus = UniffiRustCallStatus.ByValue()
        callStatus.code = code
        callStatus.error_buf = errorBuf
        return callStatus
    }
    }
}
