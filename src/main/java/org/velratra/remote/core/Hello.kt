/*
 * Holds the client's opening handshake as a mutable data class with unsigned version fields; the
 * secondary constructor builds it from signed values.
 */
package org.velratra.remote.core

/**
 * Opening handshake, client → host.
 */
data class Hello(
    @get:JvmName("getVersion_Mh2AYeg")
    var version: UShort,
    @get:JvmName("getMinVersion_Mh2AYeg")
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
     * Reinterprets each signed Short's bits as a UShort, so -1 becomes 65535; the marker can only
     * be null and just keeps this signature apart from the primary one.
     */
    internal constructor(version: Short, minVersion: Short, name: String, display: ClientDisplay, decode: DecodeSupport, settings: StreamSettings, clientOs: Os, clientOsFlavor: String, marker: Nothing?) :
        this(version.toUShort(), minVersion.toUShort(), name, display, decode, settings, clientOs, clientOsFlavor)

    companion object
}
