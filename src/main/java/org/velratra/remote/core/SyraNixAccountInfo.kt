/*
 * Holds one account snapshot as a mutable data class: the plan, relay-second and premium-byte
 * usage against their limits, two rate settings and an optional node list. All counters are
 * unsigned, and the internal constructor converts signed inputs into them.
 */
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
    @get:JvmName("getPlanExpires_6VbMDqA")
    var `planExpires`: kotlin.ULong?, 
    @get:JvmName("getRelaySeconds_s_VKNKU")
    var `relaySeconds`: kotlin.ULong, 
    @get:JvmName("getRelaySecondsLimit_s_VKNKU")
    var `relaySecondsLimit`: kotlin.ULong, 
    @get:JvmName("getPremiumBytes_s_VKNKU")
    var `premiumBytes`: kotlin.ULong, 
    @get:JvmName("getPremiumBytesLimit_s_VKNKU")
    var `premiumBytesLimit`: kotlin.ULong, 
    @get:JvmName("getEconomyKbps_pVg5ArA")
    var `economyKbps`: kotlin.UInt, 
    @get:JvmName("getStretchMinutes_pVg5ArA")
    var `stretchMinutes`: kotlin.UInt, 
    /**
     * The routable nodes, or `null` when none were given.
     */
    var `nodes`: List<SyraNixNode>?
) {
    /**
     * The trailing Nothing? parameter can only be null and just keeps this signature apart from
     * the primary one. Conversions keep the bit pattern, so -1L becomes ULong.MAX_VALUE.
     * planExpires must be null or a ULong, or the cast throws.
     */
    internal constructor(`email`: kotlin.String, `plan`: kotlin.String, `planExpires`: Any?, `relaySeconds`: Long, `relaySecondsLimit`: Long, `premiumBytes`: Long, `premiumBytesLimit`: Long, `economyKbps`: Int, `stretchMinutes`: Int, `nodes`: List<SyraNixNode>?, marker: Nothing?) :
        this(`email`, `plan`, `planExpires` as ULong?, `relaySeconds`.toULong(), `relaySecondsLimit`.toULong(), `premiumBytes`.toULong(), `premiumBytesLimit`.toULong(), `economyKbps`.toUInt(), `stretchMinutes`.toUInt(), `nodes`)

    companion object
}
