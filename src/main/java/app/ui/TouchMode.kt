package app.ui

/** How a touch moves the computer's pointer: relative like a trackpad, or to the touched point. */
enum class TouchMode { Trackpad, Direct }
