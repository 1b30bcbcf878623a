package org.velratra.remote.core

/**
 * Operating system of a host.
 */
enum class Os {
    /** Linux host. */
    LINUX,
    /** macOS host. */
    MAC,
    /** Windows host. */
    WINDOWS;

    /**
     * Empty, yet required for any extension declared on Os.Companion.
     */
    internal companion object
}
