/*
 * Converts a nullable UShort by the tag byte, handing the value itself to FfiConverterUShort. That
 * converter works on Short, so the value is reinterpreted with toShort and toUShort.
 */
package org.velratra.remote.android

import java.nio.ByteBuffer

/**
 * An optional u16: a one-byte tag (0 absent, 1 present), then the value when present.
 */
object FfiConverterOptionalUShort : FfiConverterRustBuffer<UShort?> {
    /**
     * Any nonzero tag reads as present.
     */
    override fun read(buf: ByteBuffer): UShort? =
        if (buf.get().toInt() == 0) null else FfiConverterUShort.INSTANCE.read_BwKQO78(buf).toUShort()

    override fun allocationSize_I7RO_PI(value: UShort?): Long =
        if (value == null) 1L else 1L + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.toShort())

    override fun write(value: UShort?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUShort.INSTANCE.write_vckuEUM(value.toShort(), buf)
        }
    }
}
