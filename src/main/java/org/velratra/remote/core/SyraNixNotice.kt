package org.velratra.remote.core

/**
 * A notice from the routing layer, delivered through
 * [SyraNixListener.onOffer].
 */
data class SyraNixNotice (
    /**
     * The notice code.
     */
    var `code`: kotlin.String, 
    /**
     * Minutes attached to the notice, or `null` when not given.
     */
    @get:JvmName("getMinutes_0hXNFcg")
    var `minutes`: kotlin.UInt?, 
    /**
     * Rate in Kbps attached to the notice, or `null` when not given.
     */
    @get:JvmName("getKbps_0hXNFcg")
    var `kbps`: kotlin.UInt?
) {
    internal constructor(`code`: kotlin.String, `minutes`: Any?, `kbps`: Any?, marker: Nothing?) :
        this(`code`, `minutes` as UInt?, `kbps` as UInt?)

    /**
     * Empty companion allows extensions; minutes and kbps are independent, so either may be null.
     */
    companion object
}
