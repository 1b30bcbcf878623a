package org.velratra.remote.core

/** The "UI size" line: match-the-Mac or an override. */
enum class UiSize {
    MATCH_MAC,
    LARGER,
    SMALLER,
    /**
     * This semicolon is required because a companion follows the entries.
     */
    SAME_AS_DESK;

    companion object
}
