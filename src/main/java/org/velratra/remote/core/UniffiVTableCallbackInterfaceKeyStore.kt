/*
 * Table of function pointers for a key store, in slot order free, clone, load, save and remove;
 * each slot starts null until assigned, and uniffiSetValue copies all five from another table.
 */
package org.velratra.remote.core

import com.sun.jna.Structure

/**
 * The native side reads slots by position, so this order must match its table; swapping load and
 * save would route each call to the other handler.
 */
@Structure.FieldOrder(
    "uniffiFree",
    "uniffiClone",
    "load",
    "save",
    "remove",
)
internal open class UniffiVTableCallbackInterfaceKeyStore(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var load: UniffiCallbackInterfaceKeyStoreMethod0? = null,
    @JvmField var save: UniffiCallbackInterfaceKeyStoreMethod1? = null,
    @JvmField var remove: UniffiCallbackInterfaceKeyStoreMethod2? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceKeyStore) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        load = other.load
        save = other.save
        remove = other.remove
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        load: UniffiCallbackInterfaceKeyStoreMethod0? = null,
        save: UniffiCallbackInterfaceKeyStoreMethod1? = null,
        remove: UniffiCallbackInterfaceKeyStoreMethod2? = null,
    ) : UniffiVTableCallbackInterfaceKeyStore(uniffiFree, uniffiClone, load, save, remove), Structure.ByValue
}
