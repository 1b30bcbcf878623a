package org.velratra.remote.core

/**
 * Plain-data snapshot of the current link.
 *
 * @property route [Route] currently in use
 * @property hedgeRoute Second [Route] used while hedging
 * @property hedging True when frames are sent on two routes
 * @property healthy True when the link is healthy
 * @property silenceMs Milliseconds of silence on the link
 * @property noRouteMs Milliseconds with no usable route, or null
 */
data class LinkInfo(
    var route: Route?,
    var hedgeRoute: Route?,
    var hedging: Boolean,
    var healthy: Boolean,
    @get:JvmName("getSilenceMs_s_VKNKU")
    var silenceMs: ULong,
    @get:JvmName("getNoRouteMs_6VbMDqA")
    var noRouteMs: ULong?,
) {
    internal constructor(route: Route?, hedgeRoute: Route?, hedging: Boolean, healthy: Boolean, silenceMs: Long, noRouteMs: Any?, marker: Nothing?) :
        this(route, hedgeRoute, hedging, healthy, silenceMs.toULong(), noRouteMs as ULong?)

    /**
     * Extension functions can target LinkInfo.Companion only while this empty companion exists.
     * Deleting it breaks every such extension.
     */
    internal companion object
}
