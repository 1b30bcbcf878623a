package org.velratra.remote.core

/**
 * Clipboard formats understood by the remote-clipboard message set.
 *
 * `Text`/`Html`/`Rtf`/`Png`/`Jpeg` are unit variants; `Mime(v1)` carries its
 * MIME type string.
 */
sealed class ClipFormat {
    /** Plain text. */
    object Text : ClipFormat()

    /** HTML fragment. */
    object Html : ClipFormat()

    /** RTF. */
    object Rtf : ClipFormat()

    /** PNG image. */
    object Png : ClipFormat()

    /** JPEG image. */
    object Jpeg : ClipFormat()

    /**
     * A format identified by its MIME type.
     *
     * @property v1 The MIME type identifier, e.g. "text/uri-list".
     */
    data class Mime(val v1: String) : ClipFormat() {
        /**
         * Empty companion lets extension functions be declared on Mime.Companion and called
         * through the type name.
         */
        companion object
    }

    /**
     * Extensions on ClipFormat.Companion can be called as ClipFormat.x() on the sealed type
     * itself.
     */
    companion object
}
