package org.velratra.remote.android

/**
 * An object holding a native resource that destroy releases.
 */
interface Disposable {
    fun destroy()
}
