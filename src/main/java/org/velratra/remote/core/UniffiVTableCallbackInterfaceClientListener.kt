/*
 * Table of function pointers for a client listener, in slot order free, clone, then onEvent;
 * uniffiSetValue copies all three from another table, and UniffiByValue passes the table by value.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * Slot order must match the native table, or the native side would call the wrong function.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
internal open class UniffiVTableCallbackInterfaceClientListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onEvent: UniffiCallbackInterfaceClientListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceClientListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onEvent = other.onEvent
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onEvent: UniffiCallbackInterfaceClientListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceClientListener(uniffiFree, uniffiClone, onEvent), Structure.ByValue
}
