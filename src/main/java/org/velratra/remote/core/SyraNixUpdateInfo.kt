/*
 * Mutable record of an offered update: version, required flag, URL, unsigned size and sha256
 * string.
 */
package org.velratra.remote.core

data class SyraNixUpdateInfo (
    var    `version`: kotlin.String,
    var    `required`: kotlin.Boolean,
    var    `url`: kotlin.String,
    @get:JvmName("getSize_s_VKNKU")
    var    `size`: kotlin.ULong,
    var    `sha256`: kotlin.String
) {
    /**
     * Reinterprets a signed Long size through toULong, so -1L becomes 18446744073709551615 rather
     * than failing.
     */
    internal constructor(`version`: kotlin.String, `required`: kotlin.Boolean, `url`: kotlin.String, `size`: Long, `sha256`: kotlin.String, marker: Nothing?) :
        this(`version`, `required`, `url`, `size`.toULong(), `sha256`)

    /**
     * Lists all five fields as name=value pairs in declaration order.
     */
    override fun toString(): kotlin.String {
      return "SyraNixUpdateInfo(" +
        "version=${ `version` }, " +
        "required=${ `required` }, " +
        "url=${ `url` }, " +
        "size=${ `size` }, " +
        "sha256=${ `sha256` }" +
      ")"
    }
    
    companion object
}
