package org.velratra.remote.core

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding needs all of them; lastConnected may be null.
 */
@Serializable
data class Device(
    var id: String,
    var name: String,
    var pairedAt: ULong,
    var lastConnected: ULong?,
)
