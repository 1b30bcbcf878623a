/*
 * Models a button as five fixed cases plus Other, which wraps an unsigned number.
 */
package org.velratra.remote.core

sealed class Button {

    object Left : Button()

    object Right : Button()

    object Middle : Button()

    object Back : Button()

    object Forward : Button()

    data class Other(
        @get:JvmName("getV1_pVg5ArA")
        val v1: UInt,
    ) : Button() {
        /**
         * Reinterprets the Int bits as a UInt, so -1 becomes 4294967295.
         */
        internal constructor(v1: Int, marker: Nothing?) :
        this(v1.toUInt())

        companion object
    }


    companion object
}
