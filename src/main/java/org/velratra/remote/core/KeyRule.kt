package org.velratra.remote.core

// Under `when`, the chord `from` is sent as the chords `to`.
data class KeyRule(
    var `when`: KeyCondition,
    var from: KeyChord,
    var to: List<KeyChord>,
)
