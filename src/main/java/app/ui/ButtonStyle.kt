package app.ui

/** The looks of ViewFactory.createButton; Abort is the solid red one. */
enum class ButtonStyle {
    Primary,
    Secondary,
    Plain,
    Danger,
    Abort;

    companion object {
        @JvmField val DangerSolid = Abort
    }
}
