package org.velratra.remote.android

import java.nio.ByteBuffer

/**
 * Moves values of KotlinType across the FFI as FfiType. Inside a RustBuffer a value is written
 * with write and read back with read, big-endian.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /** Upper bound of the bytes write takes; named as the Java converters implement it. */
    fun allocationSize_I7RO_PI(value: KotlinType): Long

    fun write(value: KotlinType, buf: ByteBuffer)

    /** Writes value into a new buffer sized by allocationSize_I7RO_PI; len is the bytes written. */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize_I7RO_PI(value))
        try {
            val buf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).order(java.nio.ByteOrder.BIG_ENDIAN)
            write(value, buf)
            rbuf.len = buf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /** Reads one value and frees the buffer; bytes left over mean the two sides disagree. */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val buf = rbuf.asByteBuffer()!!
        try {
            val item = read(buf)
            if (buf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}
