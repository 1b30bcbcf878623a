/*
 * Serializable gesture category: a swipe, a pinch or a hold.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
enum class GestureKind { SWIPE, PINCH, HOLD }
