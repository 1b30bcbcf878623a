/*
 * Builds the app's Android views in code and reads two saved settings, all through one object
 * whose constructor decides what `context` holds. The constructor records that choice in `kind`: 0
 * for a plain string, 1 for an Activity, 2 for the app's private "remote" SharedPreferences. The
 * view builders cast `context` to Activity and the settings readers cast it to SharedPreferences,
 * so each instance serves only one of the two groups. Larger builders such as cards, list rows and
 * buttons are assembled from the smaller ones: rounded backgrounds, ripples, text views and tinted
 * icons, all sized through dpToPx.
 */
package app.kit

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.ButtonStyle
import app.ui.Joystick
import app.ui.DispatchingClickListener
import app.ui.IndexedClickListener
import app.ui.PillStyle
import app.ui.ServerConfig
import app.ui.TextStyle
import org.velratra.remote.App
import org.velratra.remote.R

/**
 * Every method casts `context` to the type it needs, so calling a view builder on a
 * preferences-backed instance, or the reverse, throws ClassCastException.
 */
class ViewFactory {
    @JvmField val context: Any
    /** `context` as a Context, for the view builders' callers. */
    val ctx: Context get() = context as Context
    /**
     * Tags which constructor ran; only toString reads it.
     */
    val kind: Int

    constructor(context: String) {
        this.kind = 0
        this.context = context
    }

    constructor(context: Activity) {
        this.kind = 1
        this.context = context
    }

    constructor(app: App) {
        this.kind = 2
        this.context = app.getSharedPreferences("remote", Context.MODE_PRIVATE)
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 4 dp at density 2.625
     * gives 10.5 + 0.5 = 11 px.
     */
    fun dpToPx(dp: Number): Int =
        (dp.toFloat() * (this.context as Activity).resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Unlike dpToPx this keeps the fraction, which suits corner radii; a null argument throws at
     * the `!!`.
     */
    fun dpToPxFloat(dp: Int?): Float =
        dp!!.toFloat() * (this.context as Activity).resources.displayMetrics.density

    /**
     * The opaque white mask has the same corner radius as the content, so the pressed colour is
     * clipped to the rounded shape; with null content the view stays transparent until touched.
     */
    fun createRippleBackground(content: GradientDrawable?, radius: Int?): RippleDrawable {
        val mask = GradientDrawable()
        mask.setColor(Color.WHITE)
        mask.setCornerRadius(dpToPxFloat(radius))
        return RippleDrawable(ColorStateList.valueOf(
            (this.context as Activity).getColor(R.color.pressed)), content, mask)
    }

    fun createHeader(text: CharSequence): TextView {
        val header = createTextView(text, TextStyle.Header, R.color.text3)
        header.isAllCaps = false
        header.setPadding(dpToPx(4), 0, dpToPx(4), dpToPx(2))
        header.setAccessibilityHeading(true)
        return header
    }

    /**
     * `color` and `strokeColor` are colour resource ids resolved through the Activity; the stroke
     * is drawn only when a stroke colour is given.
     */
    fun createRoundedBackground(
        color: Int, radius: Int?, strokeColor: Int? = null, strokeWidth: Number = 1,
    ): GradientDrawable {
        val background = GradientDrawable()
        background.setColor((context as Activity).getColor(color))
        background.setCornerRadius(dpToPxFloat(radius))
        // The floor keeps a thin stroke visible on low-density screens, e.g. 1 dp at density 0.25
        // rounds to 0 px and is raised to 1.
        strokeColor?.let { background.setStroke(this.dpToPx(strokeWidth).coerceAtLeast(1), context.getColor(it)) }
        return background
    }

    /**
     * A maxLines of 0 or less leaves the line count unlimited with no ellipsis; any positive value
     * truncates the last line with an ellipsis.
     */
    fun createTextView(
        text: CharSequence, style: TextStyle, color: Int = R.color.text, maxLines: Int = 0,
    ): TextView {
        val textView = TextView(context as Activity)
        textView.text = text
        textView.textSize = style.size
        // This Typeface.create overload takes a weight and an italic flag, so `style.style` is
        // used as a weight and the text is never italic.
        textView.typeface = Typeface.create(Typeface.DEFAULT, style.style, false)
        textView.setTextColor(context.getColor(color))
        if (maxLines > 0) {
            textView.setMaxLines(maxLines)
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        return textView
    }

    fun createCardBackground(radius: Int?): GradientDrawable =
        createRoundedBackground(R.color.raised2, radius, R.color.hair2)

    /**
     * The trailing view sets the width split. A CompoundButton keeps its natural width and the
     * labels take the rest. Any other trailing view gets 60% of the row against the labels' 40%,
     * since both are given width 0 and weights 0.6 and 0.4. With no trailing view the labels fill
     * the row.
     */
    fun createListRow(
        title: String, subtitle: CharSequence? = null, trailing: View? = null,
    ): LinearLayout {
        val row = LinearLayout(context as Activity)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.minimumHeight = dpToPx(52)
        row.setPadding(dpToPx(14), dpToPx(10), dpToPx(14), dpToPx(10))
        val labels = LinearLayout(context)
        labels.orientation = LinearLayout.VERTICAL
        labels.addView(createTextView(title, TextStyle.Body, R.color.text))
        subtitle?.let { labels.addView(createTextView(it, TextStyle.Sub, R.color.text2)) }
        if (trailing is CompoundButton) {
            row.addView(labels, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            val trailingParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            trailingParams.marginStart = dpToPx(12)
            trailingParams.gravity = Gravity.CENTER_VERTICAL
            row.addView(trailing, trailingParams)
        } else {
            row.addView(labels, LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, if (trailing != null) 0.4f else 1f,
            ))
            if (trailing != null) {
                val trailingParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f,
                )
                trailingParams.marginStart = dpToPx(12)
                row.addView(trailing, trailingParams)
            }
        }
        return row
    }

    /**
     * The icon and text share one tint, warning or secondary, so the whole notice reads as one
     * state.
     */
    fun createNoticeRow(text: String, warn: Boolean): LinearLayout {
        val row = LinearLayout(context as Activity)
        row.orientation = LinearLayout.HORIZONTAL
        val tint = if (warn) R.color.warning else R.color.text2
        val icon = createIconView(if (warn) R.drawable.ic_warning else R.drawable.ic_info, 18, tint)
        // The cast holds because createIconView always gives its view LinearLayout params; the
        // margins are changed in place before addView, which keeps the view's existing params.
        val iconParams = icon.layoutParams as LinearLayout.LayoutParams
        iconParams.topMargin = dpToPx(1)
        iconParams.marginEnd = dpToPx(8)
        row.addView(icon)
        row.addView(
            createTextView(text, TextStyle.Sub, tint), LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f,
            ),
        )
        return row
    }

    /**
     * Every element of `items` must be a View, or the cast below throws. An empty list still adds
     * the rounded box, with nothing in it.
     */
    fun createCard(
        items: kotlin.collections.List<*>, title: CharSequence? = null, footer: CharSequence? = null,
    ): LinearLayout {
        val card = LinearLayout(context as Activity)
        card.orientation = LinearLayout.VERTICAL
        title?.let {
            val titleParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            titleParams.bottomMargin = dpToPx(6)
            card.addView(createHeader(it), titleParams)
        }
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.background = createCardBackground(12)
        var index = 0
        items.forEach { item ->
            // Hairline divider between consecutive items
            if (index > 0) {
                val divider = View(context)
                divider.setBackgroundColor(context.getColor(R.color.hair))
                val dividerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1),
                )
                // The 14 dp start inset matches the horizontal padding of createListRow, so
                // dividers line up with the row text.
                dividerParams.marginStart = dpToPx(14)
                box.addView(divider, dividerParams)
            }
            box.addView((item as View), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            ))
            index += 1
        }
        card.addView(box, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
        ))
        footer?.let {
            val footerView = createTextView(it, TextStyle.Foot, R.color.text2)
            footerView.setPadding(dpToPx(4), dpToPx(8), dpToPx(4), 0)
            card.addView(footerView)
        }
        return card
    }

    /**
     * Only the URL decides whether a config exists; the CA and token fall back to the defaults
     * given here when missing.
     */
    fun loadServerConfig(): ServerConfig? {
        val sp = context as SharedPreferences
        val url = sp.getString("server_url", null) ?: return null
        return ServerConfig(
            url,
            sp.getString("server_ca", "")!!,
            sp.getString("server_token", "")!!,
        )
    }

    /**
     * The stored value is matched against each Joystick entry's `host`, and the first match wins.
     * A missing key or an unmatched name gives null.
     */
    fun findJoystick(host: String): Joystick? {
        val name = (context as SharedPreferences).getString("joystick_" + host, null) ?: return null
        return Joystick.entries.find { it.host == name }
    }

    /**
     * Each view's tag, set by createButton, picks its width; a view with no tag or a non-Boolean
     * tag stretches. Stretching views share the leftover width equally through weight 1. Every
     * view after the first gets a 10 dp start gap.
     */
    fun createButtonRow(vararg views: View): LinearLayout {
        val row = LinearLayout(context as Activity)
        row.orientation = LinearLayout.HORIZONTAL
        views.forEachIndexed { index, view ->
            // Views tagged false keep their natural width; the rest share the row
            val fill = (view.getTag() as? Boolean) ?: true
            val params = LinearLayout.LayoutParams(
                if (fill) 0 else LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, if (fill) 1f else 0f,
            )
            if (index > 0) params.marginStart = dpToPx(10)
            row.addView(view, params)
        }
        return row
    }

    fun createButton(
        text: String, style: ButtonStyle, iconRes: Int? = null, minHeight: Int = 48,
        fillWidth: Boolean = true, onClick: Function0<*>,
    ): TextView {
        // Each style resolves to a pair of colour resource ids. The first is the text and icon
        // colour, the second is the background colour.
        val (fg, bg) = when (style) {
            ButtonStyle.Primary -> Pair(R.color.on_accent, R.color.accent)
            ButtonStyle.Secondary -> Pair(R.color.text, R.color.btn2)
            ButtonStyle.Plain -> Pair(R.color.text, android.R.color.transparent)
            ButtonStyle.Danger -> Pair(R.color.danger_fg, R.color.danger_bg)
            ButtonStyle.Abort -> Pair(android.R.color.white, R.color.danger)
        }
        val button = createTextView(text, TextStyle.Button, fg, maxLines = 1)
        button.gravity = Gravity.CENTER
        button.minHeight = dpToPx(minHeight)
        button.setPadding(dpToPx(16), 0, dpToPx(16), 0)
        // The rounded fill and the ripple mask both use a 12 dp radius, so the press effect
        // follows the button's corners.
        button.background = createRippleBackground(createRoundedBackground(bg, 12), 12)
        button.isClickable = true
        button.isFocusable = true
        if (iconRes != null) {
            // Mutating gives this button its own drawable state, so the tint does not spread to
            // other users of the same resource.
            val iconDrawable = (context as Activity).getDrawable(iconRes)!!.mutate()!!
            iconDrawable.setBounds(0, 0, dpToPx(18), dpToPx(18))
            iconDrawable.setTint(context.getColor(fg))
            button.setCompoundDrawablesRelative(iconDrawable, null, null, null)
            button.compoundDrawablePadding = dpToPx(6)
        }
        button.setOnClickListener(IndexedClickListener(onClick, 0))
        // Read by createButtonRow to decide whether the button stretches
        button.setTag(fillWidth)
        return button
    }

    /**
     * The ripple has no content layer, so the button has no fill until pressed. The 48 dp minimums
     * keep the touch target at least that size however small the icon is.
     */
    fun createIconButton(icon: Int, description: String, tint: Int, onClick: (View) -> Unit): ImageButton {
        val button = ImageButton(context as Activity)
        val iconDrawable = (context as Activity).getDrawable(icon)!!.mutate()
        iconDrawable.setTint(context.getColor(tint))
        button.setImageDrawable(iconDrawable)
        button.scaleType = ImageView.ScaleType.CENTER
        button.background = createRippleBackground(null, 24)
        button.contentDescription = description
        button.setTooltipText(description)
        button.minimumWidth = dpToPx(48)
        button.minimumHeight = dpToPx(48)
        button.setOnClickListener(DispatchingClickListener(0, onClick))
        return button
    }

    /**
     * Gives a 44 dp square with 12 dp corners and a 22 dp tinted icon centred inside. The returned
     * view carries LinearLayout params, so it fits directly into the LinearLayout rows built here.
     */
    fun createIconCircle(icon: Int, background: Int, tint: Int): FrameLayout {
        val circle = FrameLayout(context as Activity)
        circle.background = createRoundedBackground(background, 12)
        circle.addView(
            createIconView(icon, 22, tint), FrameLayout.LayoutParams(
                dpToPx(22), dpToPx(22), Gravity.CENTER,
            ),
        )
        circle.layoutParams = LinearLayout.LayoutParams(dpToPx(44), dpToPx(44))
        return circle
    }

    /** A pill style's colour resources: background, then text and icon. */
    fun pillColors(style: PillStyle): Pair<Int, Int> = when (style) {
        PillStyle.On -> Pair(R.color.success_bg, R.color.success)
        PillStyle.Enabled -> Pair(R.color.accent_soft, R.color.accent_ink)
        PillStyle.Off -> Pair(R.color.raised, R.color.text2)
        PillStyle.Warning -> Pair(R.color.warning_bg, R.color.warning)
        PillStyle.Error -> Pair(R.color.danger_bg, R.color.danger_fg)
    }

    fun createPill(text: String, style: PillStyle, iconRes: Int? = null): TextView {
        // The pair is destructured as background first, then text colour, the reverse of the order
        // used in createButton.
        val (bg, fg) = pillColors(style)
        val pill = createTextView(text, TextStyle.Pill, fg, maxLines = 1)
        pill.gravity = Gravity.CENTER_VERTICAL
        // The 24 dp height with 12 dp corners makes the ends fully round.
        pill.minHeight = dpToPx(24)
        pill.setPadding(dpToPx(9), 0, dpToPx(9), 0)
        pill.background = createRoundedBackground(bg, 12)
        if (iconRes != null) {
            val iconDrawable = (context as Activity).getDrawable(iconRes)!!.mutate()!!
            iconDrawable.setBounds(0, 0, dpToPx(12), dpToPx(12))
            iconDrawable.setTint(context.getColor(fg))
            pill.setCompoundDrawablesRelative(iconDrawable, null, null, null)
            pill.compoundDrawablePadding = dpToPx(4)
        }
        return pill
    }

    /**
     * The icon is hidden from accessibility services, so callers whose icon carries meaning must
     * describe it elsewhere. The LinearLayout params make its `size` take effect when it is added
     * to a LinearLayout.
     */
    fun createIconView(icon: Int, size: Int, tint: Int, alpha: Float = 1f): ImageView {
        val iconView = ImageView(context as Activity)
        val iconDrawable = (context as Activity).getDrawable(icon)!!.mutate()
        iconDrawable.setTint(context.getColor(tint))
        iconView.setImageDrawable(iconDrawable)
        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
        iconView.alpha = alpha
        iconView.layoutParams = LinearLayout.LayoutParams(dpToPx(size), dpToPx(size))
        iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        return iconView
    }

    /**
     * Shows the launcher icon untinted, as a decorative image skipped by accessibility services.
     */
    fun createIcon(size: Int): ImageView {
        val icon = ImageView(context as Activity)
        icon.setImageDrawable((context as Activity).getDrawable(R.mipmap.ic_launcher))
        icon.layoutParams = LinearLayout.LayoutParams(dpToPx(size), dpToPx(size))
        icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        return icon
    }

    /**
     * The spinner is indeterminate and tinted with the accent colour, at `size` dp square.
     */
    fun createProgressBar(size: Int): ProgressBar {
        val spinner = ProgressBar(context as Activity)
        spinner.isIndeterminate = true
        spinner.indeterminateTintList = ColorStateList.valueOf(context.getColor(R.color.accent_ink))
        spinner.layoutParams = LinearLayout.LayoutParams(dpToPx(size), dpToPx(size))
        return spinner
    }

    fun createText(text: CharSequence, style: TextStyle, color: Int = R.color.text, maxLines: Int = 0): TextView =
        createTextView(text, style, color, maxLines)

    fun createBackground(color: Int, radius: Int?, strokeColor: Int? = null): GradientDrawable =
        createRoundedBackground(color, radius, strokeColor)

    fun createOutlinedBackground(color: Int, radius: Int?, strokeColor: Int?, strokeWidth: Number): GradientDrawable =
        createRoundedBackground(color, radius, strokeColor, strokeWidth)

    fun createListSection(items: kotlin.collections.List<*>, title: CharSequence?, footer: CharSequence?): LinearLayout =
        createCard(items, title, footer)

    fun createSpinner(size: Int): ProgressBar = createProgressBar(size)

    /** A row holding the one button given. */
    fun createButton(button: View): LinearLayout = createButtonRow(button)

    /**
     * A round accent dot of `size` dp, marking a card whose work is under way.
     */
    fun createStatusDot(size: Int): View {
        val dot = View(context as Activity)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(context.getColor(R.color.accent_ink))
        dot.background = shape
        dot.layoutParams = LinearLayout.LayoutParams(dpToPx(size), dpToPx(size))
        dot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        return dot
    }

    /**
     * The forms Java callers use: the builder first, then the arguments, then a mask whose bits
     * (1 for the first argument, 2 for the second, ...) leave arguments at their defaults.
     */
    companion object {
        @JvmStatic
        fun createTextView(
            kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int,
        ): TextView = kit.createTextView(
            text, style, if (mask and 4 != 0) R.color.text else color, if (mask and 8 != 0) 0 else maxLines,
        )

        @JvmStatic @JvmName("createTextView\$default")
        fun createTextViewDefault(kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int) =
            createTextView(kit, text, style, color, maxLines, mask)

        @JvmStatic @JvmName("createText\$default")
        fun createTextDefault(kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int) =
            createTextView(kit, text, style, color, maxLines, mask)

        @JvmStatic
        fun createLabel(kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int) =
            createTextView(kit, text, style, color, maxLines, mask)

        @JvmStatic
        fun textView(kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int) =
            createTextView(kit, text, style, color, maxLines, mask)

        @JvmStatic
        fun createStyledText(kit: ViewFactory, text: CharSequence, style: TextStyle, color: Int, maxLines: Int, mask: Int) =
            createTextView(kit, text, style, color, maxLines, mask)

        @JvmStatic
        fun createRow(kit: ViewFactory, title: String, subtitle: CharSequence?, trailing: View?, mask: Int): LinearLayout =
            kit.createListRow(title, if (mask and 2 != 0) null else subtitle, if (mask and 4 != 0) null else trailing)

        @JvmStatic @JvmName("createListRow\$default")
        fun createListRowDefault(kit: ViewFactory, title: String, subtitle: CharSequence?, trailing: View?, mask: Int) =
            createRow(kit, title, subtitle, trailing, mask)

        @JvmStatic
        fun createSection(
            kit: ViewFactory, items: kotlin.collections.List<*>, title: CharSequence?, footer: CharSequence?, mask: Int,
        ): LinearLayout =
            kit.createCard(items, if (mask and 2 != 0) null else title, if (mask and 4 != 0) null else footer)

        @JvmStatic @JvmName("createRowGroup\$default")
        fun createRowGroupDefault(
            kit: ViewFactory, items: kotlin.collections.List<*>, title: CharSequence?, footer: CharSequence?, mask: Int,
        ) = createSection(kit, items, title, footer, mask)

        /** The stroke is always the default width; no caller gives another. */
        @JvmStatic
        fun createRoundedBackground(kit: ViewFactory, color: Int, radius: Int?, strokeColor: Int?, mask: Int): GradientDrawable =
            kit.createRoundedBackground(color, radius, if (mask and 4 != 0) null else strokeColor)

        @JvmStatic @JvmName("createRoundedBackground\$default")
        fun createRoundedBackgroundDefault(kit: ViewFactory, color: Int, radius: Int?, strokeColor: Int?, mask: Int) =
            createRoundedBackground(kit, color, radius, strokeColor, mask)

        @JvmStatic
        fun createStrokedBackground(kit: ViewFactory, color: Int, radius: Int?, strokeColor: Int?, mask: Int) =
            createRoundedBackground(kit, color, radius, strokeColor, mask)

        @JvmStatic @JvmName("createDialogBackground\$default")
        fun createDialogBackgroundDefault(kit: ViewFactory, color: Int, radius: Int?, strokeColor: Int?, mask: Int) =
            createRoundedBackground(kit, color, radius, strokeColor, mask)

        /** The callers leave out fillWidth where they give it, and then it is false. */
        @JvmStatic
        fun createButton(
            kit: ViewFactory, text: String, style: ButtonStyle, iconRes: Int?, minHeight: Int, onClick: Function0<*>, mask: Int,
        ): TextView = kit.createButton(
            text, style, if (mask and 4 != 0) null else iconRes, if (mask and 8 != 0) 48 else minHeight,
            mask and 16 != 0, onClick,
        )

        @JvmStatic @JvmName("createButton\$default")
        fun createButtonDefault(
            kit: ViewFactory, text: String, style: ButtonStyle, iconRes: Int?, minHeight: Int, onClick: Function0<*>, mask: Int,
        ) = createButton(kit, text, style, iconRes, minHeight, onClick, mask)

        @JvmStatic @JvmName("createButtonSpec\$default")
        fun createButtonSpecDefault(
            kit: ViewFactory, text: String, style: ButtonStyle, iconRes: Int?, minHeight: Int, onClick: Function0<*>, mask: Int,
        ) = createButton(kit, text, style, iconRes, minHeight, onClick, mask)
    }

    /**
     * Only a string-built instance prints its value, wrapped in angle brackets, e.g. "home"
     * becomes "<home>". The other kinds fall back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> "<" + (this.context as String) + ">"
            1 -> super.toString()
            2 -> super.toString()
            else -> super.toString()
        }
    }


}
