package org.velratra.remote.core

/**
 * Host mouse-pointer confinement.
 */
enum class PointerLock {
    /** Pointer is not locked. */
    NONE,
    /** Pointer is locked to the window. */
    LOCKED,
    /** Pointer is confined inside the window. */
    CONFINED;

    /**
     * Extensions on PointerLock.Companion compile only while this companion exists.
     */
    internal companion object
}
