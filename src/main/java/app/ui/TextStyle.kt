package app.ui

/**
 * The app's type scale: ViewFactory sets `size` as the text size in sp and uses `style` as the
 * font weight.
 */
enum class TextStyle(val size: Float, val style: Int) {
    Headline(18f, 600),
    Title(20f, 700),
    Header(13f, 600),
    Body(16f, 400),
    Sub(14f, 400),
    Foot(12f, 400),
    Button(15f, 600),
    Pill(12f, 600),
}
