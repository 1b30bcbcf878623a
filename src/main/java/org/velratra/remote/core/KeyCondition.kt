package org.velratra.remote.core

// When a key rule applies: always, in a terminal, or in windows of the named class.
sealed class KeyCondition {
    object Any : KeyCondition()

    object Terminal : KeyCondition()

    data class Class(val v1: String) : KeyCondition()
}
