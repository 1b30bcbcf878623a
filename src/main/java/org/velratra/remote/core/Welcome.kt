/*
 * Serializable data class that carries a session's version, stream format, scales, display list,
 * lock and view-only flags and host OS details, with an extra constructor that takes signed
 * numbers for the unsigned fields. Every field is a var, so holders can change it after
 * construction.
 */
package org.velratra.remote.core

import kotlinx.serialization.Serializable

@Serializable
data class Welcome(var version: UShort, var name: String, var format: StreamFormat,
                   var scales: List<Float>, var homeMonitor: HomeMonitorMode?, var locked: Boolean,
                   var tookOverFrom: String?, var resumed: Boolean, var hostOs: Os,
                   var displayMode: DisplayMode, var liveResize: Boolean,
                   var displays: List<DisplayInfo>, var currentDisplay: UInt, var viewOnly: Boolean,
                   var hostOsFlavor: String = "", var features: UInt = 0u)
{
    /**
     * Signed inputs wrap on conversion: a version of -1 becomes 65535 and a currentDisplay of -1
     * becomes 4294967295. The marker parameter is of type Nothing?, so it accepts only null.
     */
    internal constructor(version: Short, name: String, format: StreamFormat, scales: List<Float>, homeMonitor: HomeMonitorMode?, locked: Boolean, tookOverFrom: String?, resumed: Boolean, hostOs: Os, displayMode: DisplayMode, liveResize: Boolean, displays: List<DisplayInfo>, currentDisplay: Int, viewOnly: Boolean, hostOsFlavor: String, features: Int, marker: Nothing?) :
        this(version.toUShort(), name, format, scales, homeMonitor, locked, tookOverFrom, resumed, hostOs, displayMode, liveResize, displays, currentDisplay.toUInt(), viewOnly, hostOsFlavor, features.toUInt())
    /**
     * Returns the unsigned field under a fixed JVM method name.
     */
    @JvmName("getVersion_Mh2AYeg") internal fun versionForJava(): UShort = version
    @JvmName("getCurrentDisplay_pVg5ArA") internal fun currentDisplayForJava(): UInt = currentDisplay
    @JvmName("getFeatures_pVg5ArA") internal fun featuresForJava(): UInt = features
}
