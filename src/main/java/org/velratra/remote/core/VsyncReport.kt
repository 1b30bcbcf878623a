package org.velratra.remote.core

/** One vsync's release-lead measurement. */
data class VsyncReport(
    var vsyncUs: ULong,
    var periodNs: UInt,
    var leadP50Us: Int,
    var leadP05Us: Int,
    var frames: UInt,
) {
    /**
     * This empty companion still gives a receiver for companion extension functions.
     */
    companion object
}
