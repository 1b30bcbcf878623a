package org.velratra.remote.core

/**
 * Opening handshake, client → host.
 */
data class Hello(
    var version: UShort,
    var minVersion: UShort = 6u,
    var name: String,
    var display: ClientDisplay,
    var decode: DecodeSupport,
    var settings: StreamSettings,
    var clientOs: Os,
    /**
     * Self-reported device flavor; empty when the client sends none.
     */
    var clientOsFlavor: String = "",
) {
    /**
     * Left empty so other files can declare extension functions on it, called as Hello.x().
     */
    companion object
}
