package org.velratra.remote.android

import com.sun.jna.Structure

/**
 * Status of a call into the Rust code: 0 is success, 1 an error
 * (details in `error_buf`), 2 a panic.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField
    var code: Byte = 0

    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * A code other than 0, 1 or 2 makes all three checks return false.
     */
    fun isSuccess(): Boolean {
        return code == 0.toByte()
    }

    fun isError(): Boolean {
        return code == 1.toByte()
    }

    fun isPanic(): Boolean {
        return code == 2.toByte()
    }

    internal class ByValue: UniffiRustCallStatus(), Structure.ByValue

    companion object {
        /**
         * Builds a by-value status that can be handed straight back across the native boundary.
         */
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
        val callStatus = UniffiRustCallStatus.ByValue()
        callStatus.code = code
        callStatus.error_buf = errorBuf
        return callStatus
    }
    }
}
