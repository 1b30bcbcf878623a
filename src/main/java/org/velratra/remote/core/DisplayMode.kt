/*
 * Serializable choice between the virtual and physical display modes.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
enum class DisplayMode { VIRTUAL, PHYSICAL }
