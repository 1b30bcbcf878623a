/*
 * Mutable settings record: an optional mode, an optional unsigned 16-bit node and a share flag.
 */
package org.velratra.remote.core

data class SyraNixSettings (
    var    `mode`: SyraNixMode?,
    @get:JvmName("getNode_XRpZGF0")
    var    `node`: kotlin.UShort?,
    var    `share`: kotlin.Boolean
) {
    /**
     * Takes node untyped and casts it, so any value that is neither UShort nor null throws
     * ClassCastException.
     */
    internal constructor(`mode`: SyraNixMode?, `node`: Any?, `share`: kotlin.Boolean, marker: Nothing?) :
        this(`mode`, `node` as UShort?, `share`)

    companion object
}
