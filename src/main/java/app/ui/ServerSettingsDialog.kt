/*
 * Builds the pages of a bottom-sheet dialog for server and app settings: a settings overview, a
 * preview of a server carried in a link, a language picker, and a form for pasting a server link.
 * Every page method clears `content` and rebuilds it through `addSection`, and each sets the
 * `showingLanguage` and `showingSettings` flags so other code can tell which page is up. The
 * settings page reads SyraNix state from the shared `SyraNixManager` and snapshots it into
 * `observedSettings`. Server choice, game mode and the server fields are stored in the
 * `SharedPreferences` held by `prefs.context`.
 */
package app.ui

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import app.kit.ViewFactory
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.android.AndroidUtils
import org.velratra.remote.core.ServerLinkInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.syranix.AccountLoadTask
import app.syranix.RenderUpdateTask
import app.syranix.RouteActionHandler
import app.syranix.RouteMode
import app.syranix.SyraNixManager
import app.syranix.SyraNixViewBuilder
import app.syranix.UpdateAttachListener
import app.syranix.UpdateUi
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date

class ServerSettingsDialog(
    activity: MainActivity,
    val prefs: ViewFactory,
    info: ServerLinkInfo? = null,
    openLanguage: Boolean = false
) : SheetDialog(activity) {
    /**
     * Shared SyraNix state from the application object; the settings page branches on its
     * `mode`, and `init` registers `stateListener` on its listener list.
     */
    val syraNix: SyraNixManager = AppUtils.getApp(activity).syraNix
    val scope = MainScope()
    /**
     * Kept in a field so the same listener instance added in `init` stays reachable for the
     * dialog's lifetime.
     */
    val stateListener = ServerDialogTask(this, 0)
    /**
     * Page flags: `showLanguagePicker` sets only `showingLanguage`, `showSettings` sets only
     * `showingSettings`, and the link and add-server pages clear both, so at most one is ever
     * true.
     */
    var showingLanguage = false
    var showingSettings = false
    // SyraNix state the settings page was last built from
    var observedSettings: List<Any?>? = null

    /**
     * Registration and the account load start before any page is built, so the first page can
     * already be drawn while account data is still loading.
     */
    init {
        syraNix.listeners.add(stateListener)
        // The account load is launched only when SyraNix is the active mode; other modes build
        // the settings page without it.
        if (syraNix.mode == RouteMode.SyraNix) {
            syraNix.scope.launch(block = AccountLoadTask(syraNix, null))
        }
        setOnDismissListener(DismissListener(this, 1))
        // Page selection has a fixed priority: a supplied link wins over `openLanguage`, and the
        // settings page is the fallback when neither is given.
        if (info != null) {
            showLinkDetails(info)
        } else if (openLanguage) {
            showLanguagePicker()
        } else {
            showSettings()
        }
    }

    /**
     * "system" is a sentinel rather than a language code; it is shown as the system-language
     * string filled with the display name of the device's current language, while any other value
     * is passed straight to `getLanguageDisplayName`.
     */
    fun languageLabel(s: String): String = if (s == "system")
        localize(R.string.system_language, LocaleHelper.getLanguageDisplayName(LocaleHelper.getSystemLanguage(context)))
    else LocaleHelper.getLanguageDisplayName(s)

    /**
     * Previews a server taken from a link before anything is stored; nothing is saved until the
     * Add button's `DialogCallback` runs with this same `info`.
     */
    fun showLinkDetails(info: ServerLinkInfo) {
        showingLanguage = false
        showingSettings = false
        // Removing the old views first makes each page replace the previous one instead of
        // stacking under it.
        content.removeAllViews()
        this.addSection(this.addHeading(this.localize(R.string.add_q, info.label)), 0)
        val rows = arrayListOf<View>(
                ViewFactory.createRow(kit, this.localize(R.string.address), null, ViewFactory.createTextView(kit, info.url, TextStyle.Foot, 0, 3, 4).apply { typeface = Typeface.MONOSPACE; gravity = Gravity.END; setTextIsSelectable(true) }, 2),
                ViewFactory.createRow(kit, this.localize(R.string.certificate), null, ViewFactory.createTextView(kit, this.localize(if (info.caPem.isEmpty()) R.string.public_cert else R.string.pinned_by_link), TextStyle.Sub, if (info.caPem.isEmpty()) R.color.text2 else R.color.warning, 0, 8).apply { gravity = Gravity.END }, 2)
        )
        // The enrollment-token row appears only for a non-empty token, so a link without a token
        // shows just the address and certificate rows.
        if (info.token.isNotEmpty()) {
            rows.add(ViewFactory.createRow(kit, this.localize(R.string.enrollment_token), null, ViewFactory.createTextView(kit, this.localize(R.string.included_in_link), TextStyle.Sub, R.color.text2, 0, 8).apply { gravity = Gravity.END }, 2))
        }
        this.addSection(ViewFactory.createSection(kit, rows, this.localize(R.string.server_in_link), null, 4), 16)
        // The certificate notice appears only when the link carries a PEM; the trusted-server
        // notice below is always shown.
        if (info.caPem.isNotEmpty()) {
            this.addSection(kit.createNoticeRow(this.localize(R.string.carries_certificate), true), 12)
        }
        this.addSection(kit.createNoticeRow(this.localize(R.string.only_trusted_server), false), 12)
        this.addSection(kit.createButtonRow(
                ViewFactory.createButton(kit, this.localize(R.string.cancel), ButtonStyle.Secondary, null, 0, ServerDialogTask(this, 1), 28),
                ViewFactory.createButton(kit, this.localize(R.string.add), ButtonStyle.Primary, null, 0, DialogCallback(this, info, 3), 28)
        ), 22)
    }

    /**
     * Persists all three link fields under fixed keys, with empty strings stored as they are, so
     * an empty `caPem` overwrites any earlier pinned certificate.
     */
    fun saveServerLink(info: ServerLinkInfo) {
        val url = info.url
        val caPem = info.caPem
        val token = info.token
        (prefs.context as SharedPreferences).edit().putString("server_url", url).putString("server_ca", caPem).putString("server_token", token).apply()
        // The toast is built from the dialog's context after `dismiss()`, so the message still
        // shows once the sheet is gone.
        this.dismiss()
        Toast.makeText(this.getContext(), R.string.server_next_time, Toast.LENGTH_LONG).show()
    }

    fun showLanguagePicker() {
        showingLanguage = true
        showingSettings = false
        content.removeAllViews()
        this.addSection(this.addHeading(this.localize(R.string.language)), 0)
        val current = LocaleHelper.getSavedLanguage(context)
        // "system" always heads the list, followed by `LocaleHelper.supportedLanguages` in their
        // given order.
        val options = listOf("system") + LocaleHelper.supportedLanguages
        // Exactly one row is checked when the saved value equals one of the options; a saved value
        // outside this list leaves every row unchecked.
        val rows = options.map { code ->
            AppUtils.createSettingRow(kit, languageLabel(code), code == current, false, DialogCallback(code, this, 4))
        }
        this.addSection(kit.createListSection(rows, this.localize(R.string.app_language), this.localize(R.string.language_foot)), 16)
        this.addSection(kit.createButtonRow(
                ViewFactory.createButton(kit, this.localize(R.string.done), ButtonStyle.Secondary, null, 0, ServerDialogTask(this, 2), 28)
        ), 16)
    }

    fun showAddServer() {
        showingLanguage = false
        showingSettings = false
        content.removeAllViews()
        this.addSection(this.addHeading(this.localize(R.string.add_server)), 0)
        this.addSection(ViewFactory.createTextView(kit, this.localize(R.string.paste_link), TextStyle.Sub, R.color.text2, 0, 8), 4)
        this.addSection(kit.createHeader(this.localize(R.string.server_link)), 18)
        // The error line takes no space until the watcher reveals it.
        val error = ViewFactory.createTextView(kit, this.localize(R.string.not_a_link), TextStyle.Sub, R.color.danger, 0, 8).apply { visibility = View.GONE; }
        val input = EditText(this.getContext()).apply {
            hint = "sodium-remote://server?…"
            // The Go action fires the editor-action listener below.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            imeOptions = EditorInfo.IME_ACTION_GO
            textSize = 14f
            typeface = Typeface.MONOSPACE
            setTextColor((kit.context as Activity).getColor(R.color.text))
            setHintTextColor((kit.context as Activity).getColor(R.color.text3))
            background = ViewFactory.createRoundedBackground(kit, R.color.input, 12, R.color.hair, 8)
            setPadding(kit.dpToPx(14), kit.dpToPx(12), kit.dpToPx(14), kit.dpToPx(12))
            minHeight = kit.dpToPx(48)
            maxLines = 4
        }
        // One watcher instance serves both the keyboard's editor action and the Continue button,
        // so both paths validate the pasted link the same way and share the same error view.
        lateinit var onChange: ServerLinkSubmit
        onChange = ServerLinkSubmit(this, input, error)
        input.setOnEditorActionListener(ServerLinkEditorListener(onChange))
        this.addSection(input, 6)
        this.addSection(kit.createButtonRow(
                ViewFactory.createButton(kit, this.localize(R.string.paste), ButtonStyle.Secondary, R.drawable.ic_paste, 0, DialogCallback(this, input, 5), 8)
        ), 10)
        this.addSection(error, 8)
        this.addSection(kit.createButtonRow(
                ViewFactory.createButton(kit, this.localize(R.string.cancel), ButtonStyle.Secondary, null, 0, ServerDialogTask(this, 5), 28),
                ViewFactory.createButton(kit, this.localize(R.string.continue_), ButtonStyle.Primary, null, 0, org.rustls.platformverifier.a_2(3, onChange), 28)
        ), 22)
        // Focus is requested only after the field has been added to the sheet.
        input.requestFocus()
    }

    /**
     * Rebuilds the overview from current state and first records the four values it depends on, so
     * `observedSettings` always matches the last page that was drawn.
     */
    fun showSettings() {
        showingLanguage = false
        showingSettings = true
        observedSettings = listOf(syraNix.mode, syraNix.signedIn, syraNix.accountInfo, syraNix.nodes)
        content.removeAllViews()
        this.addSection(this.addHeading(this.localize(R.string.settings)), 0)
        this.addSection(kit.createHeader(this.localize(R.string.server)), 16)
        val server = prefs.loadServerConfig()
        val builder = SyraNixViewBuilder(activity, kit, scope, ServerDialogTask(this, 6))
        val routeKit = builder.kit
        if (syraNix.mode == RouteMode.SyraNix) {
            val manager = builder.manager
            val account = manager.accountInfo
            // The account counts as signed in only when the flag is set and account info is
            // present; either one alone shows the signed-out layout.
            val signedIn = manager.signedIn && account != null
            // Views are gathered with their top gaps and added in one pass after the branch, so
            // both account layouts are inserted in the same order.
            val sections = ArrayList<Pair<View, Int>>()
            val shownAccount = if (signedIn) account else null
            val header = LinearLayout(activity)
            // The icon and the text column lie side by side; the text column stacks its lines.
            header.orientation = LinearLayout.HORIZONTAL
            header.gravity = Gravity.CENTER_VERTICAL
            header.addView(kit.createIconCircle(R.drawable.ic_route, R.color.accent_soft, R.color.accent_ink))
            val texts = LinearLayout(activity)
            texts.orientation = LinearLayout.VERTICAL
            texts.addView(ViewFactory.createTextView(kit, builder.getText(R.string.sr_name), TextStyle.Headline, 0, 2, 4))
            if (shownAccount != null) {
                texts.addView(ViewFactory.createTextView(kit, shownAccount.email, TextStyle.Sub, R.color.text2, 0, 8))
                // Known plan ids map to localized names, and any other id is shown raw, so a new
                // plan still displays something.
                var plan = when (val id = shownAccount.plan) {
                    "plus" -> activity.getString(R.string.sr_plan_plus)
                    "free" -> activity.getString(R.string.sr_plan_free)
                    "pro" -> activity.getString(R.string.sr_plan_pro)
                    else -> id
                }
                // A missing or zero expiry adds no date. Otherwise the value is in epoch seconds:
                // for example 1_700_000_000 becomes 1_700_000_000_000 milliseconds for `Date`.
                val expires = shownAccount.planExpires?.takeIf { it > 0uL }
                if (expires != null) {
                    val locale = activity.resources.configuration.locales.get(0)
                    // Asking for the best pattern for the skeleton "yMMMd" orders year, month and
                    // day the way the first configured locale expects.
                    val pattern = DateFormat.getBestDateTimePattern(locale, "yMMMd")
                    val date = SimpleDateFormat(pattern, locale).format(Date(expires.toLong() * 1000))
                    plan = activity.getString(R.string.sr_plan_until, plan, date)
                }
                texts.addView(ViewFactory.createTextView(kit, plan, TextStyle.Sub, R.color.text2, 0, 8))
            }
            // Width 0 with weight 1 lets the text column take all the row width left over after
            // the icon.
            val textParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            app.kit.MarginUtils.setStartMargin(14, kit, textParams)
            header.addView(texts, textParams)
            sections.add(Pair(header, 6))
            if (!signedIn) {
                val signIn = kit.createButtonRow(ViewFactory.createButton(kit, builder.getText(R.string.sr_sign_in), ButtonStyle.Primary, null, 0, RouteActionHandler(builder, 0), 28))
                sections.add(Pair(signIn, 12))
                val accountRow = builder.createAccountRow()
                val ownRow = ViewFactory.createRow(kit, builder.getText(R.string.sr_use_own), null, null, 6)
                builder.makeClickable(ownRow, RouteActionHandler(builder, 6))
                sections.add(Pair(ViewFactory.createSection(kit, listOf(accountRow, ownRow), null, null, 6), 12))
            } else {
                // The `!!` cannot throw here, because `signedIn` is only true when `account` is
                // non-null.
                val signedAccount = account!!
                // A zero limit drops its usage row. The fraction is used over limit, so 1800 of
                // 3600 seconds gives 0.5; the byte figures convert from unsigned to `Long` for
                // formatting.
                val relayLimit = signedAccount.relaySecondsLimit.takeIf { it > 0uL }
                val relayRow = if (relayLimit != null) {
                    builder.buildUsageRow(R.string.sr_relay_time, AppUtils.formatDuration(activity, signedAccount.relaySeconds.toLong()), AppUtils.formatDuration(activity, relayLimit.toLong()),
                            signedAccount.relaySeconds.toDouble() / relayLimit.toDouble())
                } else null
                val dataLimit = signedAccount.premiumBytesLimit.takeIf { it > 0uL }
                val dataRow = if (dataLimit != null) {
                    builder.buildUsageRow(R.string.sr_premium_data, Formatter.formatFileSize(activity, signedAccount.premiumBytes.toLong()), Formatter.formatFileSize(activity, dataLimit.toLong()),
                            signedAccount.premiumBytes.toDouble() / dataLimit.toDouble())
                } else null
                val usage = listOfNotNull(relayRow, dataRow)
                // If neither limit is set, no usage section is added at all, so no empty card
                // appears.
                if (usage.isNotEmpty()) {
                    sections.add(Pair(ViewFactory.createSection(kit, usage, null, null, 6), 12))
                }
                val rows = ArrayList<View>()
                // The relay-location row appears only when nodes exist. It shows the node whose id
                // matches `selectedNodeId`, and falls back to the automatic label when no node
                // matches.
                if (manager.nodes.isNotEmpty()) {
                    val label = builder.getText(R.string.sr_relay_location)
                    val node = manager.nodes.firstOrNull { it.id.toInt() == manager.nodeId }
                    val name = node?.name ?: builder.getText(R.string.sr_automatic)
                    val locationRow = ViewFactory.createRow(routeKit, label, name, null, 4)
                    builder.makeClickable(locationRow, RouteActionHandler(builder, 1))
                    rows.add(locationRow)
                }
                rows.add(builder.createAccountRow())
                val feedbackRow = ViewFactory.createRow(routeKit, builder.getText(R.string.sr_feedback_menu), null, null, 6)
                builder.makeClickable(feedbackRow, RouteActionHandler(builder, 2))
                rows.add(feedbackRow)
                val ownRow = ViewFactory.createRow(routeKit, builder.getText(R.string.sr_use_own), null, null, 6)
                builder.makeClickable(ownRow, RouteActionHandler(builder, 6))
                rows.add(ownRow)
                val signOutRow = ViewFactory.createRow(routeKit, builder.getText(R.string.sr_sign_out), null, null, 6)
                builder.makeClickable(signOutRow, RouteActionHandler(builder, 3))
                ((signOutRow.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).setTextColor((kit.context as Activity).getColor(R.color.danger))
                rows.add(signOutRow)
                sections.add(Pair(ViewFactory.createSection(routeKit, rows, null, null, 6), 12))
            }
            for ((view, gap) in sections) {
                this.addSection(view, gap)
            }
        } else if (server != null) {
            val row = LinearLayout(this.getContext()).apply {
                orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
                addView(kit.createIconCircle(R.drawable.ic_server, R.color.accent_soft, R.color.accent_ink))
            }
            val url = server.url
            // The title shows only the URL's host and falls back to the whole string when parsing
            // yields no host.
            val title = ViewFactory.createTextView(kit, Uri.parse(url).host ?: url, TextStyle.Headline, 0, 2, 4)
            val titleParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            app.kit.MarginUtils.setStartMargin(14, kit, titleParams)
            row.addView(title, titleParams)
            this.addSection(row, 6)
            this.addSection(ViewFactory.createSection(kit, listOf(
                    ViewFactory.createRow(kit, this.localize(R.string.address), null, ViewFactory.createTextView(kit, url, TextStyle.Foot, 0, 3, 4).apply { typeface = Typeface.MONOSPACE; gravity = Gravity.END; setTextIsSelectable(true) }, 2),
                    ViewFactory.createRow(kit, this.localize(R.string.certificate), null, ViewFactory.createTextView(kit, this.localize(if (server.caPem.isEmpty()) R.string.public_cert else R.string.pinned), TextStyle.Sub, R.color.text2, 0, 8).apply { gravity = Gravity.END }, 2)
            ), null, null, 6), 16)
            this.addSection(kit.createButtonRow(
                    ViewFactory.createButton(kit, this.localize(R.string.change), ButtonStyle.Secondary, null, 0, ServerDialogTask(this, 7), 28),
                    ViewFactory.createButton(kit, this.localize(R.string.remove), ButtonStyle.Danger, null, 0, DialogCallback(this, server, 6), 28)
            ), 16)
        } else {
            this.addSection(ViewFactory.createSection(kit, listOf(
                    ViewFactory.createRow(kit, this.localize(R.string.no_server), this.localize(R.string.no_server_sub), null, 4)
            ), null, this.localize(R.string.no_server_foot), 2), 6)
            this.addSection(kit.createButtonRow(
                    ViewFactory.createButton(kit, this.localize(R.string.add_server_menu), ButtonStyle.Primary, R.drawable.ic_plus, 0, ServerDialogTask(this, 8), 24)
            ), 16)
        }
        // Any mode other than SyraNix offers a way to switch to it, whether or not a server is
        // configured.
        if (syraNix.mode != RouteMode.SyraNix) {
            val syraNixRow = ViewFactory.createRow(routeKit, builder.getText(R.string.sr_use_syranix), null, null, 6)
            builder.makeClickable(syraNixRow, RouteActionHandler(builder, 4))
            this.addSection(ViewFactory.createSection(kit, listOf(syraNixRow), null, null, 6), 16)
        }
        val gameSwitch = Switch(this.getContext())
        // Game mode defaults to off when the "game_mode" key has never been written.
        gameSwitch.isChecked = (prefs.context as SharedPreferences).getBoolean("game_mode", false)
        gameSwitch.contentDescription = this.localize(R.string.game_mode)
        gameSwitch.setOnCheckedChangeListener(SwitchChangeListener(0, this))
        val gameModeRow = kit.createListRow(this.localize(R.string.game_mode), this.localize(R.string.game_mode_sub), gameSwitch)
        gameModeRow.background = kit.createRippleBackground(null, 12)
        gameModeRow.isClickable = true
        // Clicking the row is routed to the switch, so the whole row toggles it rather than just
        // the small switch.
        gameModeRow.setOnClickListener(ToggleClickListener(gameSwitch, 0))
        this.addSection(ViewFactory.createSection(kit, listOf(gameModeRow), null, null, 6), 22)
        val langValue = languageLabel(LocaleHelper.getSavedLanguage(context))
        val languageRow = ViewFactory.createRow(kit, this.localize(R.string.app_language), langValue, null, 4).apply {
            background = kit.createRippleBackground(null, 12); isClickable = true; isFocusable = true; setOnClickListener(DispatchingClickListener(2, this@ServerSettingsDialog))
        }
        this.addSection(ViewFactory.createSection(kit, listOf(languageRow), this.localize(R.string.language), null, 4), 22)
        val updates = AppUtils.getApp(activity).updates
        val updateRow = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; minimumHeight = kit.dpToPx(52); setPadding(kit.dpToPx(14), kit.dpToPx(8), kit.dpToPx(14), kit.dpToPx(8))
        }
        // The update row is rendered once right away, so it shows content before the section is
        // attached to the window.
        UpdateUi.renderUpdateSection(updateRow, updates, activity, kit)
        val autoSwitch = Switch(activity)
        autoSwitch.isChecked = updates.autoUpdates
        autoSwitch.contentDescription = activity.getString(R.string.sr_auto_updates)
        autoSwitch.setOnCheckedChangeListener(SwitchChangeListener(2, updates))
        val autoRow = ViewFactory.createRow(kit, activity.getString(R.string.sr_auto_updates), null, null, 6)
        // The switch keeps its natural size at the end of the row.
        val switchParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        app.kit.MarginUtils.setStartMargin(12, kit, switchParams)
        autoRow.addView(autoSwitch, switchParams)
        autoRow.background = kit.createRippleBackground(null, 12)
        autoRow.isClickable = true
        autoRow.isFocusable = true
        autoRow.setOnClickListener(ToggleClickListener(autoSwitch, 1))
        // This uses the same child layout from `createRow` as the sign-out row, with the title as
        // the first view of the first child.
        val autoTitle = (autoRow.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
        if (Build.VERSION.SDK_INT >= 33) {
            AndroidUtils.setLineBreakWordStylePhrase(autoTitle)
        }
        val updateSection = ViewFactory.createSection(kit, listOf(updateRow, autoRow), null, null, 6)
        val renderTask = RenderUpdateTask(updateRow, updates, activity, kit)
        // The listener receives the render task and the views it redraws, so refreshes of the
        // update row are tied to when the section is attached to and detached from the window.
        updateSection.addOnAttachStateChangeListener(UpdateAttachListener(updates, renderTask, autoSwitch, updateRow, activity, kit))
        this.addSection(updateSection, 16)
        this.addSection(kit.createButtonRow(
                ViewFactory.createButton(kit, this.localize(R.string.done), ButtonStyle.Secondary, null, 0, ServerDialogTask(this, 9), 28)
        ), 16)
    }

    /**
     * The spread operator passes the varargs on to `getString` as separate format arguments; with
     * none it returns the plain string.
     */
    fun localize(id: Int, vararg args: Any?): String = getContext().getString(id, *args)
}
