/*
 * Pairs whether a caret is visible with the Rect it occupies.
 */
package org.velratra.remote.core

data class Caret(
    var visible: Boolean,
    var rect: Rect,
) {
    companion object
}
