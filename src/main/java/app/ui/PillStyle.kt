package app.ui

/** The looks of ViewFactory.createPill, with the names the main screen uses for them. */
enum class PillStyle {
    On,
    Enabled,
    Off,
    Warning,
    Error;

    companion object {
        @JvmField val Ok = On
        @JvmField val Neutral = Off
        @JvmField val Accent = Enabled
        @JvmField val Danger = Error
    }
}
