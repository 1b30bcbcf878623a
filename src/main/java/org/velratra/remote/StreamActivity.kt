/*
 * Runs one streaming session with one computer. onCreate reads the computer and its saved game
 * mode and menu-button place, then stacks the video surface, trackpad, key capture, pad, menu
 * button and card overlay in one FrameLayout, and waits for the app's client. startVideo builds
 * the decoder over the surface's native window and calls reconnect, which launches
 * ConnectCoroutine with a Hello describing this screen. The stored insets and the root's size feed
 * updateLayout and updateVideoLayout. finish and onDestroy stop the connection, video, rumble,
 * registered listeners and coroutines.
 */
package org.velratra.remote

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.Menu
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.content.edit
import android.content.SharedPreferences
import app.kit.ViewFactory
import app.syranix.RelayStatusPresenter
import app.ui.ActionRunnable
import app.ui.CardOverlay
import app.ui.CardState
import app.ui.CodecSupport
import app.ui.ConnectCoroutine
import app.ui.ControlMode
import app.ui.CornerIndicatorButton
import app.ui.InsetsForwarder
import app.ui.JoystickView
import app.ui.KeyCaptureView
import app.ui.MenuDragListener
import app.ui.MenuItemListener
import app.ui.ScreenInsets
import app.ui.ResizeListener
import app.ui.RumbleHelper
import app.ui.StreamCallback
import app.ui.TaskRunnable
import app.ui.TouchMode
import app.ui.TouchpadState
import app.ui.TrackpadView
import app.ui.VirtualJoystick
import app.util.AppUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.velratra.remote.android.AndroidVideo
import org.velratra.remote.core.ClientDisplay
import org.velratra.remote.core.Codec
import org.velratra.remote.core.CodecChoice
import org.velratra.remote.core.DecodeSupport
import org.velratra.remote.core.Hello
import org.velratra.remote.core.InputEvent
import org.velratra.remote.core.Msg
import org.velratra.remote.core.Os
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.core.StreamFormat
import org.velratra.remote.core.StreamSettings
import org.velratra.remote.core.UiSize
import org.velratra.remote.core.protocolVersion

/**
 * The stream screen: takes the computer as the "host" and "name" extras, connects through the
 * app's client, shows its video on a surface and sends it the input of the views above it.
 */
class StreamActivity : Activity() {
    lateinit var app: App
    lateinit var kit: ViewFactory
    lateinit var root: FrameLayout
    lateinit var surface: SurfaceView
    lateinit var overlay: CardOverlay
    lateinit var touch: TouchpadState
    lateinit var keys: KeyCaptureView
    lateinit var padButtons: JoystickView
    lateinit var rumble: RumbleHelper
    lateinit var menuButton: CornerIndicatorButton
    lateinit var streamRouting: RelayStatusPresenter
    lateinit var hostId: String
    lateinit var hostName: String
    private lateinit var joystick: VirtualJoystick
    /**
     * Registered as an app observer in onCreate and removed in onDestroy.
     */
    private val events = StreamCallback(this, 2)
    /**
     * Posted 400 ms after each reconnect; every setOverlayCard call removes it, so it shows only
     * if no card is set first.
     */
    private val connectingCard = TaskRunnable(3, this)
    private val handler = Handler(Looper.getMainLooper())
    private val scope = MainScope()
    /**
     * Read through app on each use, so it works only after onCreate has set app.
     */
    private val prefs get() = app.prefs.context as SharedPreferences
    /**
     * The screen description seen at the last updateLayout, so a resize goes out only when it
     * changes.
     */
    private var lastDisplay: ClientDisplay? = null

    /**
     * startVideo and reconnect need this set; their !! throws while it is null.
     */
    @JvmField var client: RemoteClient? = null
    @JvmField var video: AndroidVideo? = null
    /**
     * Decides, together with a saved control mode, whether the pad shows, and gates resize
     * messages.
     */
    @JvmField var connected = false
    /**
     * finish sets this and each reconnect clears it.
     */
    @JvmField var disconnectedByUser = false
    @JvmField var videoStarting = false
    @JvmField var streaming = false
    @JvmField var gameMode = false
    @JvmField var padSupportChecked = false

    /** The host's features from its Welcome. */
    @JvmField var hostFeatures: Int? = null

    /** Whether the host follows this screen's size (its Welcome's liveResize). */
    @JvmField var liveResize = false
    @JvmField var streamFormat: StreamFormat? = null
    @JvmField var codec: Codec? = null
    /**
     * Null until insets arrive; layout code then uses empty insets and no keyboard.
     */
    @JvmField var insets: ScreenInsets? = null

    // The menu button: docked edge (0 none, 1 left, 2 right, 3 top, 4 bottom), position as a
    // fraction of getMenuBounds(), and the drag MenuDragListener tracks.
    @JvmField var menuEdge = 0
    /**
     * With menuY 0, an undocked button starts at the top-right corner of getMenuBounds().
     */
    @JvmField var menuX = 1f
    @JvmField var menuY = 0f
    @JvmField var menuDragStartX = 0f
    @JvmField var menuDragStartY = 0f
    @JvmField var menuDragging = false
    @JvmField var menuDragOffset = 0f
    @JvmField var menuDragLimit = 0f

    /**
     * The views are added in drawing order, so the card overlay, added last, covers the surface,
     * pad and menu button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = AppUtils.getApp(this)
        kit = ViewFactory(this)
        // A missing "host" extra makes !! throw, and the activity fails to start.
        hostId = intent.getStringExtra("host")!!
        hostName = intent.getStringExtra("name") ?: hostId
        // Settings' game mode is the default of a computer that has no setting of its own.
        gameMode = prefs.getBoolean("game_mode_$hostId", prefs.getBoolean("game_mode", false))
        // The menu button's place is kept under keys shared by all computers, unlike game mode and
        // control mode.
        menuEdge = prefs.getInt("menu_edge", menuEdge)
        menuX = prefs.getFloat("menu_x", menuX)
        menuY = prefs.getFloat("menu_y", menuY)
        streamRouting = RelayStatusPresenter(this)
        rumble = RumbleHelper(this)

        // One sink is shared by the touchpad, the virtual controls and key capture.
        val sink = StreamCallback(this, 3)
        touch = TouchpadState(sink)
        joystick = VirtualJoystick(sink)
        root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        surface = SurfaceView(this)
        // The decoder gets the native window once it exists and 0 once it is destroyed. A video
        // created before the surface exists starts with handle 0 until surfaceCreated.
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) { video?.setWindow(windowHandle()) }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) { video?.setWindow(0u) }
        })
        // Zero-sized until updateVideoLayout sizes it from the stream format.
        root.addView(surface, FrameLayout.LayoutParams(0, 0))
        root.addView(TrackpadView(this), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        keys = KeyCaptureView(this, sink)
        // Kept at 1 by 1 pixel and given focus.
        root.addView(keys, FrameLayout.LayoutParams(1, 1))
        keys.requestFocus()
        padButtons = JoystickView(this, joystick)
        // Hidden until updateControls finds both a control mode and a connection.
        padButtons.visibility = View.GONE
        root.addView(padButtons, FrameLayout.LayoutParams(0, 0))
        menuButton = CornerIndicatorButton(this)
        menuButton.setImageResource(R.drawable.ic_more)
        menuButton.contentDescription = getString(R.string.menu)
        menuButton.setOnTouchListener(MenuDragListener(this))
        // The 44 dp size must match the size used in getMenuBounds and animateMenuButton.
        root.addView(menuButton, FrameLayout.LayoutParams(kit.dpToPx(44), kit.dpToPx(44)))
        overlay = CardOverlay(this, hostName)
        overlay.close = ActionRunnable(this, 1)
        overlay.retry = ActionRunnable(this, 2)
        overlay.takeOver = ActionRunnable(this, 3)
        root.addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.setOnApplyWindowInsetsListener(InsetsForwarder(StreamCallback(this, 0)))
        root.addOnLayoutChangeListener(ResizeListener(this))
        setContentView(root)

        app.addObserver(events)
        app.syraNix.listeners.add(streamRouting.listener)
        // The client is used now if the app has one, otherwise once it is ready.
        val current = app.client
        // Both paths reach the same StreamCallback kind 1.
        if (current != null) StreamCallback(this, 1).invoke(current) else app.clientListeners.add(StreamCallback(this, 1))
    }

    override fun onPause() {
        super.onPause()
        // Stops any rumble while the screen is not in front.
        rumble.rumble(0, 0)
    }

    override fun finish() {
        // Set before disconnect is called, so it is already true while the disconnect runs.
        disconnectedByUser = true
        client?.disconnect()
        video?.stop()
        rumble.rumble(0, 0)
        super.finish()
    }

    override fun onDestroy() {
        // Undoes the registrations from onCreate. Cancelling the scope also cancels a connect
        // coroutine that is still running.
        app.removeObserver(events)
        app.syraNix.listeners.remove(streamRouting.listener)
        scope.cancel()
        super.onDestroy()
    }

    /** Creates the video for the client and connects. */
    fun startVideo() {
        @Suppress("UNCHECKED_CAST")
        video = AndroidVideo(client!!, windowHandle(), CodecSupport.hardwareCodecNames.value as Map<String, String>)
        reconnect(false)
    }

    /** Connects to the computer; [takeOver] takes it from whoever streams it now. */
    fun reconnect(takeOver: Boolean) {
        val client = client!!
        disconnectedByUser = false
        streaming = true
        // Clearing the card also removes a connecting card posted by an earlier reconnect, before
        // a new one is posted.
        setOverlayCard(null)
        // The connecting card shows only when connecting takes a while.
        handler.postDelayed(connectingCard, 400L)
        // hello() is built at launch, from the display as it is at that moment.
        scope.launch { ConnectCoroutine(client, this@StreamActivity, hello(), takeOver).run() }
    }

    /** Shows [card] over the stream (none for null); a card set before the connecting card shows cancels it. */
    fun setOverlayCard(card: CardState?) {
        handler.removeCallbacks(connectingCard)
        overlay.setCard(card)
    }

    fun sendInput(event: InputEvent) {
        // Input is dropped while there is no client.
        client?.sendInput(event)
    }

    fun setTouchMode(mode: TouchMode) {
        touch.mode = mode
    }

    /** Shows the virtual controls for [mode] (none for null) and remembers them for this computer. */
    fun setControlMode(mode: ControlMode?) {
        prefs.edit {
            // The mode is stored as its host string; null removes the entry. updateControls then
            // reads it back through app.prefs.findJoystick.
            if (mode == null) remove("joystick_$hostId") else putString("joystick_$hostId", mode.host)
        }
        updateControls()
    }

    fun updateControls() {
        val mode = app.prefs.findJoystick(hostId)
        joystick.mode = mode
        padButtons.visibility = if (mode != null && connected) View.VISIBLE else View.GONE
        // Rumble plays only while the pad shows.
        if (padButtons.visibility != View.VISIBLE) rumble.rumble(0, 0)
    }

    fun showMenu(anchor: View) {
        val menu = PopupMenu(this, anchor)
        // The item ids are what MenuItemListener receives.
        menu.menu.add(1, 1, 0, R.string.keyboard)
        menu.menu.add(0, 2, 0, R.string.trackpad).isChecked = touch.mode == TouchMode.Trackpad
        menu.menu.add(0, 3, 0, R.string.direct_touch).isChecked = touch.mode == TouchMode.Direct
        // Group 0 (trackpad, direct touch) is made exclusive, so only one touch mode shows as
        // checked.
        menu.menu.setGroupCheckable(0, true, true)
        menu.menu.add(1, 5, 0, R.string.game_mode).setCheckable(true).isChecked = gameMode
        // Ids 11 to 14 in group 3 form the exclusive control-mode choice; the checked item is the
        // saved mode.
        val controls = menu.menu.addSubMenu(2, 10, 0, R.string.controls)
        val mode = app.prefs.findJoystick(hostId)
        controls.add(3, 11, 0, R.string.controls_none).isChecked = mode == null
        controls.add(3, 12, 0, R.string.controls_wasd).isChecked = mode == ControlMode.Wasd
        controls.add(3, 13, 0, R.string.controls_arrows).isChecked = mode == ControlMode.Arrows
        controls.add(3, 14, 0, R.string.controls_pad).isChecked = mode == ControlMode.Controller
        controls.setGroupCheckable(3, true, true)
        // The secondary category sorts Close after the other items.
        menu.menu.add(4, 4, Menu.CATEGORY_SECONDARY, R.string.close)
        menu.setOnMenuItemClickListener(MenuItemListener(this))
        menu.show()
    }

    /** Re-lays the pad, the menu button and the video for the screen's size, insets and keyboard. */
    fun updateLayout() {
        // Skipped until the root has been laid out.
        if (root.width == 0 || root.height == 0) return
        val safe = insets?.combined() ?: Rect()
        // The bottom edge takes the larger of the bottom inset and the keyboard height. Example:
        // root height 2400, bottom inset 40 and keyboard 900 give an area bottom of 1500.
        val area = Rect(safe.left, safe.top, root.width - safe.right, root.height - maxOf(safe.bottom, insets?.keyboardHeight ?: 0))
        // The pad is sized by the shorter side of the free area.
        val pad = padButtons.layoutButtons(area, minOf(area.width(), area.height()))
        padButtons.layoutParams = FrameLayout.LayoutParams(pad.width(), pad.height()).apply {
            leftMargin = pad.left
            topMargin = pad.top
        }
        animateMenuButton(false, null)
        updateVideoLayout()
        // A host with live resize follows the screen's size.
        val display = clientDisplay()
        // lastDisplay is updated whether or not a message went out.
        if (liveResize && connected && display != lastDisplay) client?.sendControl(Msg.Resize(display))
        lastDisplay = display
    }

    /** Fits the stream in the screen, letterboxed, and scales touches to the stream's pixels. */
    fun updateVideoLayout() {
        val format = streamFormat ?: return
        val width = root.width
        // Only the keyboard is taken off; system-bar insets are not, so the video may lie under
        // the bars.
        val height = root.height - (insets?.keyboardHeight ?: 0)
        if (width <= 0 || height <= 0) return
        // Example: a 1080x2400 root and a 1920x1080 stream give fit = min(0.5625, 2.22) = 0.5625,
        // so the video is 1080x607 (607.5 truncated), with a top margin of (2400 - 607) / 2 = 896
        // and a left margin of 0.
        val fit = minOf(width / format.width.toFloat(), height / format.height.toFloat())
        val videoWidth = (format.width.toFloat() * fit).toInt()
        val videoHeight = (format.height.toFloat() * fit).toInt()
        surface.layoutParams = FrameLayout.LayoutParams(videoWidth, videoHeight).apply {
            leftMargin = (width - videoWidth) / 2
            topMargin = (height - videoHeight) / 2
        }
        // Stream pixels per view pixel; in the example above, 1920 / 1080 ≈ 1.78.
        touch.scale = format.width.toDouble() / videoWidth
    }

    /** The range the menu button's translation may take, inside the insets. */
    fun getMenuBounds(): RectF {
        // The maxOf calls keep right ≥ left and bottom ≥ top, so the range never turns negative
        // when the root is smaller than the margins plus the button.
        val safe = insets?.combined() ?: Rect()
        val margin = kit.dpToPxFloat(8)
        val size = kit.dpToPxFloat(44)
        return RectF(
            safe.left + margin,
            safe.top + margin,
            maxOf(safe.left + margin, root.width - safe.right - margin - size),
            maxOf(safe.top + margin, root.height - safe.bottom - margin - size),
        )
    }

    fun saveMenuPosition() {
        prefs.edit {
            // Saved under global keys that onCreate reads back.
            putInt("menu_edge", menuEdge)
            putFloat("menu_x", menuX)
            putFloat("menu_y", menuY)
        }
    }

    /** Moves the menu button to its saved place; a docked button sits half past its edge. */
    fun animateMenuButton(animate: Boolean, end: Function0<*>?) {
        // Undocked, menuX and menuY are fractions of the bounds; for example, 0.5 and 0.5 place
        // the button in the middle of the range. Docked edges ignore them and push the button half
        // a button past the bound.
        val bounds = getMenuBounds()
        val half = kit.dpToPxFloat(44) / 2
        val x = when (menuEdge) {
            1 -> bounds.left - half
            2 -> bounds.right + half
            else -> bounds.left + menuX * bounds.width()
        }
        val y = when (menuEdge) {
            3 -> bounds.top - half
            4 -> bounds.bottom + half
            else -> bounds.top + menuY * bounds.height()
        }
        // A docked button's image is hidden (alpha 0); it shows fully only when undocked.
        menuButton.imageAlpha = if (menuEdge == 0) 255 else 0
        // A duration of 0 moves the button at once, and end still runs when the animation ends.
        menuButton.animate().translationX(x).translationY(y).scaleX(1f).scaleY(1f).translationZ(0f)
            .setDuration(if (animate) 200L else 0L).withEndAction { end?.invoke() }.start()
    }

    /** This screen as the computer is told of it: the full screen, which the stream fills. */
    private fun clientDisplay(): ClientDisplay {
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels.toUInt()
        val height = metrics.heightPixels.toUInt()
        // The refresh rate is sent in thousandths of a hertz and truncated; for example, 60 Hz
        // gives 60000.
        val refreshMhz = (getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY).refreshRate * 1000).toUInt()
        // The full-screen metrics are reported, not the letterboxed video size or the insets.
        return ClientDisplay(width, height, metrics.density, refreshMhz, true, width, height)
    }

    private fun hello(): Hello {
        val display = clientDisplay()
        // Hardware support is checked for each MIME type, with the display size as the decode
        // size.
        val decode = DecodeSupport(
            CodecSupport.isHardwareCodec("video/hevc"), CodecSupport.isHardwareCodec("video/avc"), false,
            CodecSupport.isHardwareCodec("video/av01"), display.displayWidth, display.displayHeight,
        )
        val settings = StreamSettings(display.refreshMhz, UiSize.SAME_AS_DESK, CodecChoice.AUTO, 0u, false)
        return Hello(
            version = protocolVersion(), name = app.getDeviceName(), display = display, decode = decode,
            settings = settings, clientOs = Os.LINUX, clientOsFlavor = "android",
        )
    }

    /** The native window behind the surface (the handle the decoder draws into); 0 while there is none. */
    private fun windowHandle(): ULong {
        // Reads Surface's private mNativeObject field by reflection; getDeclaredField throws if
        // the field does not exist.
        val field = Surface::class.java.getDeclaredField("mNativeObject")
        field.isAccessible = true
        return surface.holder.surface?.let { field.getLong(it).toULong() } ?: 0u
    }
}
