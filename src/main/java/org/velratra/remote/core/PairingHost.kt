package org.velratra.remote.core

/**
 * A discovered host.
 *
 * @property host Host address
 * @property name Host name
 * @property foundVia How the host was found
 * @property handle Discovery handle
 */
internal data class PairingHost(
    var host: String,
    var name: String,
    var foundVia: String,
    var handle: ULong,
) {
    /**
     * Removing this companion breaks extensions declared on PairingHost.Companion.
     */
    internal companion object
}
