package org.velratra.remote.core

/**
 * What the client starts with: its name, the rendezvous server (url, CA, token) when there is one,
 * LAN discovery, the frame rate asked for, extra LAN addresses and relay-only routing.
 */
data class ClientSettings(
    var name: String,
    var rendezvous: Boolean,
    var rendezvousUrl: String,
    var rendezvousCaPem: String,
    var rendezvousToken: String,
    var mdns: Boolean,
    @get:JvmName("getFps_pVg5ArA") var fps: UInt,
    var lanHints: List<String>,
    var relayOnly: Boolean,
) {

    internal constructor(name: String, rendezvous: Boolean, rendezvousUrl: String, rendezvousCaPem: String, rendezvousToken: String, mdns: Boolean, fps: Int, lanHints: List<String>, relayOnly: Boolean, marker: Nothing?) :
        this(name, rendezvous, rendezvousUrl, rendezvousCaPem, rendezvousToken, mdns, fps.toUInt(), lanHints, relayOnly)
}
