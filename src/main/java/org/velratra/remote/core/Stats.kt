/*
 * Holds optional host and client statistics together in one mutable record.
 */
package org.velratra.remote.core

data class Stats (
    var    `host`: HostStats?,
    var    `client`: ClientStats?
) {
    companion object
}
