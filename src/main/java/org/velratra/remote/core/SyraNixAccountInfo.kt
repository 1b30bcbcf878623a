package org.velratra.remote.core

/**
 * Account plan, quota, rate card and the routable node list.
 */
data class SyraNixAccountInfo (
    var `email`: kotlin.String, 
    var `plan`: kotlin.String, 
    /**
     * Plan expiry, or `null` when none is set.
     */
    var `planExpires`: kotlin.ULong?, 
    var `relaySeconds`: kotlin.ULong, 
    var `relaySecondsLimit`: kotlin.ULong, 
    var `premiumBytes`: kotlin.ULong, 
    var `premiumBytesLimit`: kotlin.ULong, 
    var `economyKbps`: kotlin.UInt, 
    var `stretchMinutes`: kotlin.UInt, 
    /**
     * The routable nodes, or `null` when none were given.
     */
    var `nodes`: List<SyraNixNode>?
) {
    /**
     * Empty companion lets extensions be declared on the type; all counts and limits are unsigned,
     * so they are never negative.
     */
    companion object
}
