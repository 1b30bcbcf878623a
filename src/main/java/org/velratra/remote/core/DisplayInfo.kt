package org.velratra.remote.core

import kotlinx.serialization.Serializable

/**
 * Unsigned width and height cannot be negative; nothing bounds scale.
 */
@Serializable
data class DisplayInfo(
    var id: UInt,
    var name: String,
    var width: UInt,
    var height: UInt,
    var scale: Float,
    var primary: Boolean,
)
