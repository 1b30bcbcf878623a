/*
 * Serializable gesture lifecycle stage: begin, update, end or cancel.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
enum class GesturePhase { BEGIN, UPDATE, END, CANCEL }
