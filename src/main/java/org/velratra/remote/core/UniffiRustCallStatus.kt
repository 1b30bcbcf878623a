/*
 * Holds a one-byte outcome code plus an error buffer for a native call; the flags test the code,
 * and create builds a by-value status from given parts.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

// code: 0 = success, 1 = error, 2 = panic
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * A fresh status has code 0, so it reads as success; a code outside 0 to 2 leaves all three
     * flags false.
     */
    val isSuccess: Boolean get() = code == 0.toByte()
    val isError: Boolean get() = code == 1.toByte()
    val isPanic: Boolean get() = code == 2.toByte()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    companion object {
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val status = UniffiRustCallStatus.ByValue()
            status.code = code
            status.error_buf = errorBuf
            return status
        }
    }
}
