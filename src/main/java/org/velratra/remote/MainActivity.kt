/*
 * Shows the user's paired remote computers as cards with a status pill and a one-line detail,
 * under a header with pair and settings buttons and a strip of update or account banners. onCreate
 * builds the fixed views and waits for a RemoteClient. Once it has one, refreshDevices reads the
 * paired list and buildDeviceList merges it with the presences map into HostCard values.
 * rebuildContent redraws the content only when that list differs from the last one. buildHeader
 * rebuilds header, banners and content on creation and on every configuration change. Server links
 * from VIEW intents wait until a client exists and no first-run dialog is open, then either save
 * an official server for the next start or open the server settings dialog.
 */
package org.velratra.remote

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.velratra.remote.core.Device
import org.velratra.remote.core.HostPresence
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.core.RemoteException
import org.velratra.remote.core.deviceCode
import org.velratra.remote.core.parseServerLink

import app.kit.ViewFactory

import app.util.AppUtils

import app.ui.ActionCallable
import app.ui.ActivityLoopCoroutine
import app.ui.AsleepState
import app.ui.ButtonStyle
import ui.CustomDialog
import app.ui.DeviceSelectHandler
import app.ui.DialogCallback
import app.ui.HostCard
import app.ui.HostPresenceCoroutine
import app.ui.LanguageDialog
import app.ui.LocaleHelper
import app.ui.MainEventHandler
import app.ui.PairingDialog
import app.ui.PillStyle
import app.ui.HostState
import app.ui.ServerSettingsDialog
import app.ui.SheetDialog
import app.ui.TextStyle

import app.syranix.TrackedDialog
import app.syranix.UpdateUi
import app.syranix.WelcomeDialog

/**
 * Short aliases for the layout-param size constants used throughout the view building.
 */
private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

class MainActivity : Activity() {

    /**
     * Assigned first thing in onCreate; every later method reads it, so none may run before
     * onCreate.
     */
    lateinit var app: App
    private lateinit var kit: ViewFactory
    private lateinit var root: FrameLayout
    /**
     * Outer vertical stack holding header, banner strip and content frame in that order;
     * rebuildContent declares a local column of its own that shadows this one.
     */
    lateinit var column: LinearLayout
    private lateinit var content: FrameLayout
    private lateinit var banner: LinearLayout
    /**
     * Stays null until the app supplies a client; showPairDialog and refreshDevices return early
     * while it is null, and rebuildContent shows a spinner.
     */
    @JvmField var client: RemoteClient? = null
    /**
     * Null until buildDeviceList first runs, which also makes rebuildContent show the spinner;
     * afterwards it holds the last card list drawn, used to skip redundant redraws.
     */
    private var devices: List<HostCard>? = null
    /**
     * Extra bottom padding, in pixels, added under both the empty-state guide and the card list.
     */
    @JvmField var bottomInset = 0
    /**
     * Only set between onStart and onStop, so the loop coroutine runs only while the activity is
     * visible.
     */
    private var refreshJob: Job? = null
    /**
     * Set once the language or welcome dialog has been shown; while true, server links stay parked
     * in the intent and the welcome dialog is not offered again.
     */
    @JvmField var firstRunDialogShown = false
    /**
     * The most recent dialog this screen opened; onSaveInstanceState inspects it and onDestroy
     * dismisses it.
     */
    @JvmField var activeDialog: SheetDialog? = null
    /**
     * Coroutine scope on the main dispatcher; cancelled in onDestroy, which also stops any
     * presence coroutines launched by refreshDevices.
     */
    private val scope = MainScope()
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Both listeners post to the main-looper handler, so rebuildBanner touches views on the main
     * thread whichever thread calls them; they are kept as fields so the same instances can be
     * removed in onDestroy.
     */
    private val syraNixListener: () -> Unit = { handler.post { rebuildBanner() } }
    private val updateListener: () -> Unit = { handler.post { rebuildBanner() } }
    /**
     * Always sorted by lower-cased name, so the card order does not depend on letter case.
     */
    private var pairedDevices: List<Device> = listOf()
    /**
     * Presence per device id; a device with no entry is shown as offline by buildDeviceList.
     */
    var presences: Map<String, HostPresence> = mapOf()
    /**
     * Presence and revocation events re-read the paired list, so the cards follow the computers.
     */
    private val onAppEvent = MainEventHandler(this, 2)

    /**
     * Wraps the base context before the activity uses it, so resources and strings for this screen
     * are resolved through the LocaleHelper wrapper.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    /** Header + banners + content frame. Rebuilt on configuration change. */
    private fun buildHeader() {
        // Clearing first also detaches the reused banner and content views, which addView would
        // otherwise reject for already having a parent.
        column.removeAllViews()

        column.addView(
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
                minimumHeight = kit.dpToPx(56); setPadding(kit.dpToPx(20), 0, kit.dpToPx(6), 0)
                addView(
                    kit.createTextView(
                        getString(R.string.app_name),
                        TextStyle.Headline,
                        maxLines = 1,
                    ).apply { isAccessibilityHeading = true },
                    LinearLayout.LayoutParams(0, WRAP, 1f),
                )
                // Windows at least 400 dp wide get a labelled button; narrower ones get an
                // icon-only button with the same label as its description.
                val addButton = if (screenWidthDp() >= 400) {
                    kit.createButton(getString(R.string.pair_computer_menu), ButtonStyle.Secondary, R.drawable.ic_plus, 40, false) {
                        showPairDialog()
                    }
                } else {
                    kit.createIconButton(R.drawable.ic_plus, getString(R.string.pair_computer_menu), R.color.icon) { showPairDialog() }
                }
                addView(addButton, LinearLayout.LayoutParams(WRAP, WRAP).apply { marginEnd = kit.dpToPx(4) })
                addView(kit.createIconButton(R.drawable.ic_settings, getString(R.string.settings), R.color.icon) {
                    // Kept in activeDialog so a rotation while its language page is open can
                    // reopen it there.
                    activeDialog = ServerSettingsDialog(this@MainActivity, app.prefs)
                        .apply { show() }
                })
            },
            LinearLayout.LayoutParams(MATCH, WRAP),
        )
        // The banner sits between header and content; content takes all remaining height through
        // its weight of 1.
        column.addView(banner, LinearLayout.LayoutParams(MATCH, WRAP))
        rebuildBanner()
        column.addView(content, LinearLayout.LayoutParams(MATCH, 0, 1f))
        rebuildContent()
    }

    /**
     * Empties the banner strip and refills it with at most one update banner followed by at most
     * one account notice banner. Side margins are 16 dp below 600 dp width and 24 dp otherwise,
     * with 8 dp above each banner.
     */
    fun rebuildBanner() {
        banner.removeAllViews()
        val margin = kit.dpToPx(if (screenWidthDp() < 600) 16 else 24)

        fun buildBanner(icon: Int, iconColor: Int, text: String, background: Int, action: TextView) =
            UpdateUi.buildIconRow(
                this,
                kit,
                icon,
                iconColor,
                text,
                background,
                action,
            )

        val updates = AppUtils.getApp(this).updates
        // listOfNotNull drops the sources that produced nothing, so the strip can end up empty.
        val banners = listOfNotNull(
            updates.getUpdateVersion()?.let { version ->
                val required = updates.isUpdateRequired
                // A required update swaps the icon, icon colour and background to the warning set
                // and uses the required wording; either way the install button is the same.
                buildBanner(
                    if (required) R.drawable.ic_warning else R.drawable.ic_update,
                    if (required) R.color.warning else R.color.text2,
                    getString(
                        if (required) R.string.sr_update_required else R.string.sr_update_available,
                        version,
                    ),
                    if (required) R.color.warning_bg else R.color.raised,
                    UpdateUi.createButton(kit, getString(R.string.sr_install), ButtonStyle.Primary, ActionCallable(this, 7)),
                )
            },
            app.syraNix.status?.let { notice ->
                // Only these two notices get a banner on this screen.
                if (notice.code == "not_signed_in" || notice.code == "relay_time_used") {
                    val message = AppUtils.getNoticeMessage(this, notice)
                    if (message != null) {
                        if (notice.code == "not_signed_in") {
                            buildBanner(
                                R.drawable.ic_info,
                                R.color.text2,
                                message,
                                R.color.raised,
                                UpdateUi.createButton(kit, getString(R.string.sr_sign_in), ButtonStyle.Primary, ActionCallable(this, 6)),
                            )
                        } else {
                            // relay_time_used gets a warning box with no action button, unlike
                            // not_signed_in, which gets a sign-in button.
                            LinearLayout(this).apply {
                                orientation = LinearLayout.VERTICAL
                                setPadding(kit.dpToPx(14), kit.dpToPx(12), kit.dpToPx(14), kit.dpToPx(12))
                                background = kit.createBackground(R.color.warning_bg, 12)
                                val row = kit.createNoticeRow(message, true)
                                // Relies on the notice row keeping its message TextView as the
                                // second child.
                                val text = row.getChildAt(1) as TextView
                                // setLineBreakStyle exists only from API 33, so older versions
                                // keep the default line breaking.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    text.setLineBreakStyle(LineBreakConfig.LINE_BREAK_STYLE_NONE)
                                }
                                addView(row)
                            }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            },
        )

        // Each banner gets fresh layout params carrying the margin computed above.
        banners.forEach { banner.addView(it, LinearLayout.LayoutParams(MATCH, WRAP).apply { setMargins(margin, kit.dpToPx(8), margin, 0) }) }
    }

    /**
     * Does nothing until a client exists, since pairing needs it.
     */
    fun showPairDialog() {
        val client = client ?: return
        PairingDialog(this, client, DeviceSelectHandler(this)).show()
    }

    /**
     * Sorts the paired list, draws it at once with whatever presences are known, then starts a
     * presence coroutine on the activity scope. Each call launches another coroutine, and all of
     * them end when the scope is cancelled.
     */
    fun refreshDevices() {
        val client = client ?: return
        pairedDevices = client.paired().sortedBy { it.name.lowercase() }
        buildDeviceList()

        scope.launch {
            HostPresenceCoroutine(this@MainActivity, client).run()
        }
    }

    /**
     * Draws one of three states: a spinner while the client or the card list is missing, a centred
     * pairing guide when the list is empty, or the cards, as a single column below 600 dp or as a
     * grid otherwise.
     */
    fun rebuildContent() {
        content.removeAllViews()

        val client = client
        val cards = devices
        if (client == null || cards == null) {
            content.addView(
                kit.createProgressBar(28),
                FrameLayout.LayoutParams(kit.dpToPx(28), kit.dpToPx(28), Gravity.CENTER),
            )
            return
        }

        if (cards.isEmpty()) {
            // Guide width is 460 dp, capped at the window width minus 40 dp; a 360 dp window gives
            // 320 dp.
            val contentWidth = minOf(kit.dpToPx(460), kit.dpToPx(screenWidthDp()) - kit.dpToPx(40))
            content.addView(
                ScrollView(this).apply {
                    addView(
                        FrameLayout(context).apply {
                            addView(
                                LinearLayout(this@MainActivity).apply {
                                    orientation = LinearLayout.VERTICAL
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    // The bottom inset is added to the 24 dp bottom padding so the
                                    // guide can scroll clear of the system bar area.
                                    setPadding(0, kit.dpToPx(24), 0, kit.dpToPx(24) + bottomInset)

                                    addView(kit.createIcon(64))
                                    addView(
                                        kit.createTextView(getString(R.string.no_computers), TextStyle.Title).apply { gravity = Gravity.CENTER },
                                        LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(10) },
                                    )
                                    addView(
                                        kit.createTextView(getString(R.string.pair_this_device), TextStyle.Sub, R.color.text2).apply { gravity = Gravity.CENTER },
                                        LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(6) },
                                    )
                                    addView(
                                        LinearLayout(context).apply {
                                            orientation = LinearLayout.VERTICAL
                                            background = kit.createCardBackground(14)
                                            setPadding(kit.dpToPx(18), kit.dpToPx(18), kit.dpToPx(18), kit.dpToPx(18))
                                            // The three numbered steps pass CharSequence from
                                            // getText, so any styling in the string resources is
                                            // kept.
                                            addView(buildStepRow(getText(R.string.step_open_settings), 1))
                                            addView(
                                                buildStepRow(getText(R.string.pair_how), 2),
                                                LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(14) },
                                            )
                                            addView(
                                                buildStepRow(getText(R.string.step_type_here), 3),
                                                LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(14) },
                                            )
                                            addView(
                                                kit.createButtonRow(
                                                    kit.createButton(
                                                        getString(R.string.enter_code),
                                                        ButtonStyle.Primary,
                                                    ) { showPairDialog() },
                                                ),
                                                LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(20) },
                                            )
                                        },
                                        LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(22) },
                                    )
                                },
                                FrameLayout.LayoutParams(contentWidth, WRAP, Gravity.CENTER_HORIZONTAL),
                            )
                        },
                        FrameLayout.LayoutParams(MATCH, WRAP),
                    )
                },
                FrameLayout.LayoutParams(MATCH, MATCH),
            )
            return
        }

        // Compact layout and the 16 dp side padding apply below 600 dp; wider windows use the grid
        // with 24 dp.
        val compact = screenWidthDp() < 600
        val sidePadding = if (compact) 16 else 24
        val margin = kit.dpToPx(sidePadding)
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL

            // Bottom padding again includes bottomInset so the last card can scroll above the
            // system bars.
            setPadding(margin, kit.dpToPx(8), margin, kit.dpToPx(24) + bottomInset)
            addView(
                kit.createHeader(getString(R.string.computers)),
                LinearLayout.LayoutParams(MATCH, WRAP).apply { bottomMargin = kit.dpToPx(10) },
            )
        }

        if (compact) {
            // Compact
            cards.forEachIndexed { i, card ->
                column.addView(
                    LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        background = kit.createRippleBackground(kit.createCardBackground(14), 14)
                        setPadding(kit.dpToPx(10), kit.dpToPx(10), kit.dpToPx(2), kit.dpToPx(10))
                        // The status thumbnail has a fixed 80 by 50 dp size; the text block beside
                        // it takes the remaining width through its weight.
                        addView(buildStatusIcon(card.state, 18, cornerRadius = 8), LinearLayout.LayoutParams(kit.dpToPx(80), kit.dpToPx(50)))
                        addView(
                            LinearLayout(context).apply {
                                orientation = LinearLayout.VERTICAL
                                addView(
                                    LinearLayout(this@MainActivity).apply {
                                        orientation = LinearLayout.HORIZONTAL
                                        gravity = Gravity.CENTER_VERTICAL
                                        addView(
                                            kit.createTextView(card.name, TextStyle.Headline, maxLines = 1),
                                            LinearLayout.LayoutParams(WRAP, WRAP, 1f),
                                        )
                                        addView(
                                            buildStatusLabel(card.state),
                                            LinearLayout.LayoutParams(WRAP, WRAP, 0f).apply { marginStart = kit.dpToPx(8) },
                                        )
                                    },
                                    LinearLayout.LayoutParams(WRAP, WRAP),
                                )
                                addView(
                                    kit.createTextView(card.line, TextStyle.Sub, R.color.text2, 1),
                                    LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = kit.dpToPx(4) },
                                )
                            },
                            LinearLayout.LayoutParams(0, WRAP, 1f).apply { marginStart = kit.dpToPx(12) },
                        )
                        addView(buildMoreButton(card))
                        // Tapping a card opens the stream and a long press opens the same menu as
                        // the more button; returning true marks the long press as handled.
                        setOnClickListener { openStream(card) }
                        setOnLongClickListener { showDeviceMenu(it, card); true }
                    },
                    LinearLayout.LayoutParams(MATCH, WRAP).apply { if (i > 0) topMargin = kit.dpToPx(10) },
                )
            }
        } else {
            // Grid
            val cols = if (screenWidthDp() >= 1000) 3 else 2
            val gap = 16
            // Width in dp, capped at 320. A 620 dp window gives (620 - 48 - 16) / 2 = 278; an 800
            // dp window gives 368, which the cap reduces to 320.
            val cardWidth = min(
                320,
                (max(screenWidthDp() - sidePadding * 2, 300) - gap * (cols - 1)) / cols,
            )
            // Rows hold cols cards each; the last row may be shorter and is left-aligned because
            // rows wrap their content.
            cards.chunked(cols).forEachIndexed { row, rowItems ->
                column.addView(
                    LinearLayout(column.context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        rowItems.forEachIndexed { col, card ->
                            addView(
                                LinearLayout(this@MainActivity).apply {
                                    orientation = LinearLayout.VERTICAL
                                    background = kit.createRippleBackground(kit.createCardBackground(14), 14)
                                    setPadding(kit.dpToPx(8), kit.dpToPx(8), kit.dpToPx(4), kit.dpToPx(8))
                                    addView(
                                        FrameLayout(context).apply {
                                            addView(
                                                buildStatusIcon(card.state, 26, cornerRadius = 10),
                                                FrameLayout.LayoutParams(MATCH, MATCH),
                                            )
                                            addView(
                                                FrameLayout(context).apply {
                                                    background = kit.createBackground(R.color.toast_glass, 12)
                                                    elevation = kit.dpToPxFloat(3)
                                                    addView(buildStatusLabel(card.state))
                                                },
                                                FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.START).apply {
                                                    setMargins(kit.dpToPx(8), kit.dpToPx(8), 0, 0)
                                                },
                                            )
                                        },
                                        LinearLayout.LayoutParams(kit.dpToPx(cardWidth - 12), kit.dpToPx((cardWidth - 12) * 10 / 16)),
                                    )
                                    addView(
                                        LinearLayout(context).apply {
                                            orientation = LinearLayout.HORIZONTAL
                                            addView(
                                                LinearLayout(context).apply {
                                                    orientation = LinearLayout.VERTICAL
                                                    setPadding(kit.dpToPx(6), kit.dpToPx(10), 0, 0)
                                                    addView(kit.createTextView(card.name, TextStyle.Headline, maxLines = 1))
                                                    addView(kit.createTextView(card.line, TextStyle.Sub, R.color.text2, 1))
                                                },
                                                LinearLayout.LayoutParams(0, WRAP, 1f),
                                            )
                                            addView(
                                                buildMoreButton(card),
                                                LinearLayout.LayoutParams(WRAP, WRAP).apply { topMargin = kit.dpToPx(2) },
                                            )
                                        },
                                        LinearLayout.LayoutParams(MATCH, WRAP),
                                    )
                                    setOnClickListener { openStream(card) }
                                    setOnLongClickListener { showDeviceMenu(it, card); true }
                                    // A 16 dp start margin on every card after the first in a row
                                    // matches the gap used in the width formula.
                                    layoutParams = LinearLayout.LayoutParams(kit.dpToPx(cardWidth), WRAP).apply { if (col > 0) marginStart = kit.dpToPx(16) }
                                },
                            )
                        }
                    },
                    LinearLayout.LayoutParams(WRAP, WRAP).apply { if (row > 0) topMargin = kit.dpToPx(16) },
                )
            }
        }
        // With clipToPadding off, cards scroll through the bottom padding instead of being cut at
        // its edge.
        content.addView(ScrollView(this).apply { clipToPadding = false; addView(column, FrameLayout.LayoutParams(MATCH, WRAP)) }, FrameLayout.LayoutParams(MATCH, MATCH))
    }

    private fun buildMoreButton(card: HostCard) = kit.createIconButton(
        R.drawable.ic_more,
        getString(R.string.more_for, card.name),
        R.color.text2,
    ) { showDeviceMenu(it, card) }

    /**
     * Maps a host state to its pill; asleep is matched by type because AsleepState carries the
     * time it fell asleep.
     */
    private fun buildStatusLabel(state: AppUtils) = when (state) {
        HostState.ONLINE -> kit.createPill(getString(R.string.online), PillStyle.Ok, null)
        HostState.OFFLINE -> kit.createPill(getString(R.string.offline), PillStyle.Neutral, null)
        is AsleepState -> kit.createPill(getString(R.string.asleep), PillStyle.Neutral, R.drawable.ic_moon)
        HostState.CONNECTING -> kit.createPill(getString(R.string.connecting), PillStyle.Accent, null)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Builds a guide row with a 24 dp numbered circle and the step text beside it.
     */
    private fun buildStepRow(text: CharSequence, number: Int) = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
        addView(
            kit.createTextView(number.toString(), TextStyle.Header, R.color.text).apply {
                gravity = Gravity.CENTER
                // Number circle
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(kit.ctx.getColor(R.color.raised)) }
                // The number is hidden from accessibility services, so only the step text is read
                // out.
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                layoutParams = LinearLayout.LayoutParams(kit.dpToPx(24), kit.dpToPx(24))
            },
        )
        addView(
            kit.createTextView(text, TextStyle.Body),
            LinearLayout.LayoutParams(0, WRAP, 1f).apply {
                marginStart = kit.dpToPx(12)
            },
        )
    }

    /**
     * Offline hosts get a fainter display icon, at 0.30 alpha against 0.50 for every other state.
     */
    private fun buildStatusIcon(state: AppUtils, size: Int, cornerRadius: Int) = FrameLayout(this).apply {
        background = kit.createBackground(R.color.ground, cornerRadius, R.color.hair)
        addView(
            kit.createIconView(
                R.drawable.ic_display,
                size,
                R.color.icon,
                if (state == HostState.OFFLINE) 0.30f else 0.50f,
            ),
            FrameLayout.LayoutParams(kit.dpToPx(size), kit.dpToPx(size), Gravity.CENTER),
        )
    }

    /**
     * The stream screen receives the host id and the display name as extras.
     */
    fun openStream(card: HostCard) = startActivity(
        Intent(this@MainActivity, StreamActivity::class.java)
            .putExtra("host", card.id)
            .putExtra("name", card.name),
    )

    fun showDeviceMenu(anchor: View, card: HostCard) {
        // Forces the icons to show, since popup menus hide item icons by default.
        val menu = PopupMenu(this, anchor, Gravity.END).apply { setForceShowIcon(true) }

        // mutate gives this drawable its own state, so tinting it leaves other users of the same
        // resource untouched.
        fun tintedIcon(icon: Int, color: Int) = getDrawable(icon)!!.mutate().also { it.setTint(kit.ctx.getColor(color)) }

        // The item ids 1, 2 and 3 are the ones matched in the click listener below; forget sits in
        // its own group 1 after the other two.
        menu.menu.add(0, 1, 0, R.string.connect).setIcon(tintedIcon(R.drawable.ic_display, R.color.icon))
        menu.menu.add(0, 2, 1, R.string.copy_id).setIcon(tintedIcon(R.drawable.ic_copy, R.color.icon))
        // The span covers the whole title, so the forget item's text is drawn in the danger
        // colour.
        menu.menu.add(1, 3, 2, SpannableString(getString(R.string.forget_computer)).apply {
            setSpan(ForegroundColorSpan(kit.ctx.getColor(R.color.danger)), 0, length, 0)
        }).setIcon(tintedIcon(R.drawable.ic_trash, R.color.danger))

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> openStream(card)
                2 -> {
                    // Copies the device code derived from the id, the same value the card is built
                    // with, not the raw id.
                    getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), deviceCode(card.id)))
                    Toast.makeText(this, R.string.id_copied, Toast.LENGTH_SHORT).show()
                }
                // Forgetting needs a confirming tap in a dialog; the dialog is kept in
                // activeDialog so onDestroy closes it.
                3 -> CustomDialog(this).setIcon(R.drawable.ic_trash, PillStyle.Danger).setTitle(getString(R.string.forget_device_title_format, card.name))
                    .setMessage(R.string.forget_device_message)
                    .setPositiveButton(R.string.forget, tint = R.color.danger) { DialogCallback(this, card, 2).invoke() }
                    .setNegativeButton(R.string.cancel)
                    .show()
                    .also { activeDialog = it }
            }
            // Every item click is reported as handled.
            true
        }
        menu.show()
    }

    /** Width of the current window in dp. */
    private fun screenWidthDp(): Int = resources.configuration.screenWidthDp

    /**
     * Rebuilds the whole screen so that choices depending on width, such as button type, margins
     * and layout, follow the new window size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        buildHeader()
    }

    /**
     * Order matters: the views must exist before buildHeader, and the first-run checks run before
     * the client callback, which reads firstRunDialogShown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = AppUtils.getApp(this)
        kit = ViewFactory(this)
        root = FrameLayout(this)
        column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content = FrameLayout(this)
        banner = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

        // The root view is filled with the ground colour under the column.
        AppUtils.hideSystemBars(window)
        root.setBackgroundColor(kit.ctx.getColor(R.color.ground))
        root.addView(column, FrameLayout.LayoutParams(MATCH, MATCH))
        // The insets pad the column; a new bottom inset rebuilds the content, which adds it to its
        // bottom padding.
        AppUtils.setInsetsListener(root, MainEventHandler(this, 3))
        setContentView(root)
        buildHeader()

        // A language chosen earlier counts as already asked.
        val settings = app.prefs.context as SharedPreferences
        // A saved language other than system counts as already asked and is recorded, so the
        // language dialog is skipped.
        if (!settings.getBoolean("language_asked", false) && LocaleHelper.getSavedLanguage(this) != "system") {
            settings.edit().putBoolean("language_asked", true).apply()
        }
        // Only a user who has not been asked gets the language dialog, which also blocks the
        // welcome dialog and server-link handling for now.
        if (!settings.getBoolean("language_asked", false)) {
            firstRunDialogShown = true
            activeDialog = LanguageDialog(this, ActionCallable(this, 2)).also { it.show() }
        }

        // The welcome dialog is offered only when the language dialog did not open.
        if (!firstRunDialogShown) showWelcomeDialog()

        // These three registrations are undone in onDestroy.
        app.addObserver(onAppEvent)
        app.syraNix.listeners.add(syraNixListener)
        app.updates.listeners.add(updateListener)

        // Use the client now if the app already has one, otherwise once it is ready.
        val onClientReady: (RemoteClient) -> Unit = { readyClient ->
            client = readyClient
            refreshDevices()
            if (!firstRunDialogShown) handleServerLink(intent)
        }
        // An existing client is used immediately; otherwise the callback waits in the app's client
        // listeners until one is ready.
        val ready = app.client
        if (ready != null) onClientReady(ready) else app.clientListeners.add(onClientReady)

        // Reopens the settings dialog on its language page when the previous instance saved that
        // state.
        if (savedInstanceState?.getBoolean("language_open") == true) {
            activeDialog = ServerSettingsDialog(this, app.prefs, null, true).apply { show() }
        }
    }

    /**
     * Returns before setting the flag when a mode already exists, so later server links stay
     * unblocked.
     */
    fun showWelcomeDialog() {
        // The welcome dialog only shows while no mode has been chosen.
        if (app.syraNix.mode != null) return
        // Set before showing, so server links wait until the welcome dialog is dealt with.
        firstRunDialogShown = true
        WelcomeDialog(this, true, ActionCallable(this, 3)).show()
    }

    /**
     * language_open is true only when the active dialog is a settings dialog that is showing with
     * its language page open; onCreate uses it to reopen that page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("language_open", activeDialog is ServerSettingsDialog
            && (activeDialog as ServerSettingsDialog).isShowing
            && (activeDialog as ServerSettingsDialog).showingLanguage)
    }

    /**
     * Handles only VIEW intents that carry data. The activity's intent is replaced with a plain
     * one before parsing, so the onClientReady callback and later reads of the intent do not
     * handle the same link again.
     */
    fun handleServerLink(intent: Intent) {
        if (intent.action != Intent.ACTION_VIEW) return
        val raw = intent.dataString ?: return
        setIntent(Intent(this, MainActivity::class.java))
        val parsed = try {
            // Surrounding whitespace is trimmed before parsing; a RemoteException shows a long
            // toast and stops.
            parseServerLink(raw.trim())
        } catch (_: RemoteException) {
            return Toast.makeText(this, R.string.not_a_link, Toast.LENGTH_LONG).show()
        }
        // Official links are only saved after confirmation and take effect from the next start;
        // any other link opens the settings dialog with the parsed values.
        if (parsed.official) {
            // Official server links are stored once confirmed and used from the next start.
            CustomDialog(this).setIcon(R.drawable.ic_settings, PillStyle.Accent).setTitle(getString(R.string.settings))
                .setMessage(R.string.server_next_time)
                .setPositiveButton(R.string.connect, tint = R.color.text) {
                    (app.prefs.context as SharedPreferences).edit()
                        .putString("server_url", parsed.url)
                        .putString("server_ca", parsed.caPem)
                        .putString("server_token", parsed.token)
                        .apply()
                    // Repeats the next-start message as a toast once the three preferences are
                    // written.
                    Toast.makeText(this, R.string.server_next_time, Toast.LENGTH_LONG).show()
                }
                .setNegativeButton(R.string.cancel)
                .show()
                .also { activeDialog = it }
            return
        }
        activeDialog = ServerSettingsDialog(this, app.prefs, parsed).apply { show() }
    }

    /**
     * A link arriving while the client is missing or a first-run dialog is open replaces the
     * stored intent, so only the latest link waits.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Until the client is ready and no first-run dialog is open, the link is only stored in
        // the intent. onClientReady reads it from there once the client arrives.
        if (client != null && !firstRunDialogShown) handleServerLink(intent) else setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // The multicast lock is held only while the activity is visible; onStop releases it.
        app.updateMulticastLock(true)
        // Each start launches a new loop coroutine, which onStop cancels.
        refreshJob = scope.launch {
            ActivityLoopCoroutine(this@MainActivity, this).run()
        }
    }
    override fun onStop() {
        refreshJob?.cancel()
        app.updateMulticastLock(false)
        super.onStop()
    }

    override fun onDestroy() {
        activeDialog?.dismiss()
        // Dialogs that are still open are closed together with the activity.
        TrackedDialog.openDialogs.toList().forEach { it.dismiss() }
        app.syraNix.listeners.remove(syraNixListener)
        app.updates.listeners.remove(updateListener)
        app.removeObserver(onAppEvent)
        // Cancelling the scope stops any presence coroutines still running from refreshDevices.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Builds one card per paired device. A presence that reports sleep wins; otherwise online or
     * on-LAN means online; anything else, including a missing presence, means offline. Unix
     * seconds become milliseconds, so 90 s becomes 90000.
     */
    fun buildDeviceList() {
        val now = System.currentTimeMillis()
        val list = pairedDevices.map { paired ->
            val presence = presences[paired.id]
            val state: AppUtils = when {
                presence?.asleepSince != null -> AsleepState((presence.asleepSince!! * 1000u).toLong())
                presence?.online == true || presence?.onLan == true -> HostState.ONLINE // Online
                else -> HostState.OFFLINE // Offline
            }
            // Record times are stored in Unix seconds.
            val lastConnected: Long? = paired.lastConnected?.let { (it * 1000u).toLong() }
            val lastSeen: Long? = presence?.lastSeen?.let { (it * 1000u).toLong() }
            // Each state picks its detail line: online shows the last connection or a
            // not-connected text, asleep the sleep time, and offline the last-seen time or the
            // offline label.
            val line = when (state) {
                HostState.ONLINE -> lastConnected?.let { time ->
                    getString(R.string.line_last_connected, AppUtils.formatRelativeDateTime(this, time, now))
                } ?: getString(R.string.line_not_connected)
                is AsleepState -> getString(
                    R.string.line_asleep_since,
                    if (AppUtils.isSameDay(state.since, now)) AppUtils.formatTime(this, state.since) else AppUtils.formatRelativeDateTime(this, state.since, now),
                )
                HostState.OFFLINE -> lastSeen?.let { time ->
                    getString(R.string.line_last_seen, DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString())
                } ?: getString(R.string.offline)
                HostState.CONNECTING -> getString(R.string.line_finding_path)
                else -> throw NoWhenBranchMatchedException()
            }
            HostCard(
                paired.id,
                paired.name,
                deviceCode(paired.id),
                state,
                line,
            )
        }
        // Redraws only when the new list does not equal the previous one, so a refresh that
        // changes nothing leaves the views untouched.
        if (list != devices) {
            devices = list
            rebuildContent()
        }
    }
}
