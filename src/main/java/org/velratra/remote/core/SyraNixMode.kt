package org.velratra.remote.core

/**
 * The available routing modes.
 */
enum class SyraNixMode {
    /**
     * The managed smart routing service.
     */
    SMART_ROUTE,
    /**
     * The user's own server.
     */
    OWN_SERVER;
    
    /**
     * Empty companion lets extension functions be declared on the enum.
     */
    companion object
}
