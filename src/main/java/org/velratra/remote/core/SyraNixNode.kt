package org.velratra.remote.core

/**
 * A routable node in the pool.
 */
data class SyraNixNode (
    /**
     * Node id.
     */
    @get:JvmName("getId_Mh2AYeg")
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
    internal constructor(`id`: Short, `name`: kotlin.String, `region`: kotlin.String, marker: Nothing?) :
        this(`id`.toUShort(), `name`, `region`)

    /**
     * Empty companion allows extensions; id is a UShort, so it lies in 0..65535.
     */
    companion object
}
