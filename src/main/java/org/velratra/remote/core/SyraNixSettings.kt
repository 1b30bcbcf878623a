package org.velratra.remote.core

/**
 * Properties are mutable, so equality and hash code change whenever a field is reassigned.
 */
data class SyraNixSettings (
    var    `mode`: SyraNixMode?,
    var    `node`: kotlin.UShort?,
    var    `share`: kotlin.Boolean
) {
    companion object
}
