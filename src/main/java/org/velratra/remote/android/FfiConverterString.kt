package org.velratra.remote.android

import java.nio.ByteBuffer

/**
 * A top-level string crosses as its raw UTF-8 bytes; inside a buffer it is an i32 byte count and
 * the bytes.
 */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /** Takes ownership of the buffer and frees it. */
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val bytes = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(bytes)
            return bytes.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBuffer.alloc(bytes.size.toLong())
        rbuf.asByteBuffer()!!.put(bytes)
        return rbuf
    }

    override fun read(buf: ByteBuffer): String {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    // 3 UTF-8 bytes per UTF-16 unit at the most, plus the length prefix.
    override fun allocationSize_I7RO_PI(value: String): Long = value.length * 3L + 4L

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
