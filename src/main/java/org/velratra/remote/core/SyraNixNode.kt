package org.velratra.remote.core

/**
 * A routable node in the pool.
 */
data class SyraNixNode (
    /**
     * Node id.
     */
    var `id`: kotlin.UShort, 
    /**
     * Human-readable name.
     */
    var `name`: kotlin.String, 
    /**
     * Short region slug.
     */
    var `region`: kotlin.String
) {
    /**
     * Empty companion allows extensions; id is a UShort, so it lies in 0..65535.
     */
    companion object
}
