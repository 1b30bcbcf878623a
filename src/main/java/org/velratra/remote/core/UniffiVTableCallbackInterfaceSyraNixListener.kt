/*
 * Table of function pointers for the SyraNix listener, in slot order free, clone and onOffer, each
 * null by default; uniffiSetValue overwrites all three from another table.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onOffer")
internal open class UniffiVTableCallbackInterfaceSyraNixListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onOffer: UniffiCallbackInterfaceSyraNixListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyraNixListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onOffer = other.onOffer
    }

    /**
     * By-value variant, so JNA copies the three pointer slots into the call rather than passing
     * the table's address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onOffer: UniffiCallbackInterfaceSyraNixListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSyraNixListener(uniffiFree, uniffiClone, onOffer), Structure.ByValue
}
