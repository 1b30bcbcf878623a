/*
 * Serialises a DecoderInfo field by field, so read, write and allocationSize_I7RO_PI must keep one
 * order. The two strings go through FfiConverterString, the three unsigned longs through
 * FfiConverterULong and the last unsigned int through FfiConverterUInt, each reinterpreted as the
 * signed type.
 */
package org.velratra.remote.android

import java.nio.ByteBuffer

/**
 * Fields in declaration order: name, lowLatency, framesShown, framesSkipped, decodeErrors,
 * decodeUsP50.
 */
object FfiConverterTypeDecoderInfo : FfiConverterRustBuffer<DecoderInfo> {
    override fun read(buf: ByteBuffer): DecoderInfo = DecoderInfo(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterULong.INSTANCE.read_I7RO_PI(buf).toULong(),
        FfiConverterULong.INSTANCE.read_I7RO_PI(buf).toULong(),
        FfiConverterULong.INSTANCE.read_I7RO_PI(buf).toULong(),
        FfiConverterUInt.INSTANCE.read_OGnWXxg(buf).toUInt(),
    )

    /**
     * Example: name "x" and lowLatency "on" reserve 7 + 10 + 24 + 4 = 45 bytes.
     */
    override fun allocationSize_I7RO_PI(value: DecoderInfo): Long =
        FfiConverterString.allocationSize_I7RO_PI(value.name) + FfiConverterString.allocationSize_I7RO_PI(value.lowLatency) + 3 * 8L + 4L

    override fun write(value: DecoderInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.lowLatency, buf)
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.framesShown.toLong(), buf)
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.framesSkipped.toLong(), buf)
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.decodeErrors.toLong(), buf)
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.decodeUsP50.toInt(), buf)
    }
}
