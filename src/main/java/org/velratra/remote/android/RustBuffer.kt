package org.velratra.remote.android

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.velratra.remote.android.Sodium_remote_androidKt.uniffiRustCall

/**
 * A byte buffer owned by the native library; field order matches the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /** A big-endian view of the len bytes, or null when data is null. */
    fun asByteBuffer(): ByteBuffer? = this.data?.getByteBuffer(0, this.len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        internal fun alloc(size: Long): RustBuffer.ByValue =
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.ffi_sodium_remote_android_rustbuffer_alloc(size, status)
            }.also {
                if (it.data == null) {
                    throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
                }
            }

        @JvmName("free\$app_release")
        internal fun free(buf: RustBuffer.ByValue) {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.ffi_sodium_remote_android_rustbuffer_free(buf, status)
            }
        }
    }
}
