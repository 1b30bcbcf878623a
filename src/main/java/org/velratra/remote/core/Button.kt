package org.velratra.remote.core

sealed class Button {

    object Left : Button()

    object Right : Button()

    object Middle : Button()

    object Back : Button()

    object Forward : Button()

    /**
     * This covers any button beyond the five named ones, identified by its raw number v1.
     */
    data class Other(
        val v1: UInt,
    ) : Button() {
        companion object
    }


    companion object
}
