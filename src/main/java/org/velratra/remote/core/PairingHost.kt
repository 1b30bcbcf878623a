package org.velratra.remote.core

/**
 * A discovered host.
 *
 * @property host Host address
 * @property name Host name
 * @property foundVia How the host was found
 * @property handle Discovery handle
 */
data class PairingHost(
    var host: String,
    var name: String,
    var foundVia: String,
    @get:JvmName("getHandle_s_VKNKU")
    var handle: ULong,
) {
    internal constructor(host: String, name: String, foundVia: String, handle: Long, marker: Nothing?) :
        this(host, name, foundVia, handle.toULong())

    /**
     * Removing this companion breaks extensions declared on PairingHost.Companion.
     */
    internal companion object
}
