/*
 * Describes an update by its version string, required flag and path.
 */
package org.velratra.remote.core

data class SyraNixUpdate (
    var    `version`: kotlin.String,
    var    `required`: kotlin.Boolean,
    var    `path`: kotlin.String
) {
    companion object
}
