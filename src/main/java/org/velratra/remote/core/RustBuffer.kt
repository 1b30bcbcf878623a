/*
 * Mirrors the native buffer as a JNA `Structure` holding capacity, length and a data pointer.
 * `ByValue` and `ByReference` choose how it crosses the native boundary. The companion allocates
 * and frees buffers on the native side through `uniffiRustCall`.
 */
package org.velratra.remote.core

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.velratra.remote.core.UniffiLib.INSTANCE as UniffiLib

/**
 * JNA lays out the fields in this order, so it has to match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    /**
     * Copies only the three fields, so both buffers end up pointing at the same native memory.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * Gives null when `data` is null; otherwise a big-endian view of the first `len` bytes.
     */
    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also { buffer ->
            buffer.order(ByteOrder.BIG_ENDIAN)
        }

    companion object {
        @JvmName("alloc_VKZWuLQ\$app_release")
        internal fun alloc(size: ULong = 0UL) =
            uniffiRustCall { status ->
                // Note: the size is passed to the native side as a `Long`.
                UniffiLib.ffi_remote_core_rustbuffer_alloc(size.toLong(), status)
            }.also {
                // A null pointer after allocation is raised at once instead of failing later on
                // first use.
                if(it.data == null) {
                    throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
                }
            }

        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue =
            RustBuffer.ByValue().also {
                it.capacity = capacity.toLong()
                it.len = len.toLong()
                it.data = data
            }

        /**
         * Releases the native memory; the buffer must not be read after this.
         */
        internal fun free(buf: RustBuffer.ByValue) =
            uniffiRustCall { status ->
                UniffiLib.ffi_remote_core_rustbuffer_free(buf, status)
            }
    }
}
