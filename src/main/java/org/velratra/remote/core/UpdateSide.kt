/*
 * Marks HOST or CLIENT; the empty companion lets code add companion extensions.
 */
package org.velratra.remote.core

enum class UpdateSide {
    HOST,
    CLIENT;

    companion object
}
