package org.velratra.remote.core

/**
 * How the stream handles the physical monitor.
 */
enum class HomeMonitorMode {
    MIRROR,
    PRIVACY,
    /**
     * This semicolon ends the entry list; Kotlin requires it before the companion.
     */
    OFF;

    companion object
}
