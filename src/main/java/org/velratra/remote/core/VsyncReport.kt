/*
 * Carries one vsync's timestamp in microseconds, its period in nanoseconds, the p50 and p05
 * release leads in microseconds, and a frame count.
 */
package org.velratra.remote.core

/** One vsync's release-lead measurement. */
data class VsyncReport(
    @get:JvmName("getVsyncUs_s_VKNKU")
    var vsyncUs: ULong,
    @get:JvmName("getPeriodNs_pVg5ArA")
    var periodNs: UInt,
    var leadP50Us: Int,
    var leadP05Us: Int,
    @get:JvmName("getFrames_pVg5ArA")
    var frames: UInt,
) {
    /**
     * Converts signed arguments bit for bit, and the Nothing? marker can only ever be passed as
     * null.
     */
    internal constructor(vsyncUs: Long, periodNs: Int, leadP50Us: Int, leadP05Us: Int, frames: Int, marker: Nothing?) :
        this(vsyncUs.toULong(), periodNs.toUInt(), leadP50Us, leadP05Us, frames.toUInt())

    companion object
}
