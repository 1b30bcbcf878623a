package org.velratra.remote.core

import org.velratra.remote.core.FfiConverterTypeSyraNixError.INSTANCE as FfiConverterTypeSyraNixError

/**
 * Errors raised by the smart route calls.
 */
sealed class SyraNixException : kotlin.Exception() {
    /**
     * An error identified by an opaque code string.
     */
    class Code(val `code`: kotlin.String) : SyraNixException() {
        override val message
            get() = "code=${ `code` }"
    }
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SyraNixException> {
        /**
         * Decodes a failed call's error buffer into the exception the caller receives.
         */
        override fun lift(error_buf: RustBuffer.ByValue): SyraNixException = FfiConverterTypeSyraNixError.lift(error_buf)
    }
    
}
