/*
 * Converts a map of strings to and from the buffer layout, with FfiConverterString handling each
 * key and value. read builds one entry per counted pair, and associate keeps the last value for a
 * repeated key.
 */
package org.velratra.remote.android

import java.nio.ByteBuffer

/**
 * A map of strings: an i32 entry count, then each key followed by its value.
 */
object FfiConverterMapStringString : FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> =
        (0 until buf.getInt()).associate { FfiConverterString.read(buf) to FfiConverterString.read(buf) }

    /**
     * Example: {"a": "bc"} reserves 4 + 7 + 10 = 21 bytes, though write uses only 15.
     */
    override fun allocationSize_I7RO_PI(value: Map<String, String>): Long =
        4L + value.entries.sumOf { FfiConverterString.allocationSize_I7RO_PI(it.key) + FfiConverterString.allocationSize_I7RO_PI(it.value) }

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}
