/*
 * Lists the two directions along which a scroll can move.
 */
package org.velratra.remote.core

/** Scroll axis. */
enum class Axis {
    VERTICAL,
    HORIZONTAL;

    companion object
}
