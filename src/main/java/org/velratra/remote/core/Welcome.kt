package org.velratra.remote.core

import kotlinx.serialization.Serializable

/**
 * hostOsFlavor and features have defaults, so kotlinx.serialization decodes messages lacking them
 * instead of failing.
 */
@Serializable
data class Welcome(var version: UShort, var name: String, var format: StreamFormat,
                   var scales: List<Float>, var homeMonitor: HomeMonitorMode?, var locked: Boolean,
                   var tookOverFrom: String?, var resumed: Boolean, var hostOs: Os,
                   var displayMode: DisplayMode, var liveResize: Boolean,
                   var displays: List<DisplayInfo>, var currentDisplay: UInt, var viewOnly: Boolean,
                   var hostOsFlavor: String = "", var features: UInt = 0u)
