package org.velratra.remote.core

/** Source hint for scroll axis events. */
enum class AxisSource {
    /**
     * Ordinals run from WHEEL at 0 to WHEEL_TILT at 3, and reordering changes them.
     */
    WHEEL,
    FINGER,
    CONTINUOUS,
    WHEEL_TILT;

    companion object
}
