/*
 * A plain value holding four mutable Int fields, with data-class equality and copy.
 */
package org.velratra.remote.core

data class Rect(
    var x: Int,
    var y: Int,
    var w: Int,
    var h: Int,
)
