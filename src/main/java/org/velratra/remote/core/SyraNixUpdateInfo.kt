package org.velratra.remote.core

data class SyraNixUpdateInfo (
    var    `version`: kotlin.String,
    var    `required`: kotlin.Boolean,
    var    `url`: kotlin.String,
    var    `size`: kotlin.ULong,
    var    `sha256`: kotlin.String
) {
    override fun toString(): kotlin.String {
      // Lists all five fields, including url and sha256, in declaration order.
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
