package app.ui

import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.syranix.SyraNixTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowToast
import org.velratra.remote.StandIn
import org.velratra.remote.StreamActivity
import org.velratra.remote.core.Axis
import org.velratra.remote.core.AxisSource
import org.velratra.remote.core.InputEvent
import org.velratra.remote.core.Msg
import org.velratra.remote.core.RemoteEvent

@RunWith(RobolectricTestRunner::class)
class StreamInputTest {
    /**
     * StandIn.streaming returns only after connected is true and a stream format is set, so no
     * input is sent before the computer's Welcome.
     */
    private fun stream(): StreamActivity = StandIn.streaming("Desk=111111", "Desk")

    /** What the computer received while [gesture] touched the stream's trackpad (times counted from its argument). */
    private fun touched(activity: StreamActivity, gesture: TrackpadView.(Long) -> Unit): List<String> {
        // The !! fails the test at once if the layout holds no TrackpadView.
        val view = SyraNixTestSupport.first(activity.root, TrackpadView::class.java)!!
        // Each gesture's times are offsets from this base: t + 50 is 50 ms after t in the events'
        // own clock.
        val t = SystemClock.uptimeMillis() + 10_000
        return StandIn.received { view.gesture(t) }
    }

    /**
     * Points come as x,y pairs: 100f, 100f, 160f, 100f gives count 2, with pointer 0 at (100, 100)
     * and pointer 1 at (160, 100). The result is onTouchEvent's answer.
     */
    private fun TrackpadView.touch(down: Long, at: Long, action: Int, vararg points: Float): Boolean {
        val count = points.size / 2
        // Each pointer's id equals its index, so a finger keeps its id across events as long as
        // the pairs keep their order.
        val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = points[2 * it]; y = points[2 * it + 1] } }
        return onTouchEvent(MotionEvent.obtain(down, at, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun oneFingerDragMovesAndQuickTapClicksLeft() {
        // The first gesture moves 30 right and 10 down within 300 ms before lifting; the second
        // goes down and up at one spot 80 ms apart.
        val received = touched(stream()) { t ->
            touch(t, t, MotionEvent.ACTION_DOWN, 100f, 100f)
            touch(t, t + 50, MotionEvent.ACTION_MOVE, 130f, 110f)
            touch(t, t + 300, MotionEvent.ACTION_UP, 130f, 110f)
            touch(t + 1000, t + 1000, MotionEvent.ACTION_DOWN, 50f, 50f)
            touch(t + 1000, t + 1080, MotionEvent.ACTION_UP, 50f, 50f)
        }
        // Only the kind of the first line is checked, not its amounts; everything after it must be
        // exactly the left button's down and up.
        assertTrue(received[0].startsWith("input PointerRel("))
        assertEquals(listOf("input Button(button=1, down=true)", "input Button(button=1, down=false)"), received.drop(1))
    }

    @Test
    fun twoFingerTapClicksRight() {
        // Puts pointer index 1 into the action's index bits, so the POINTER_DOWN and POINTER_UP
        // below refer to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val received = touched(stream()) { t ->
            touch(t, t, MotionEvent.ACTION_DOWN, 100f, 100f)
            // The second finger lands 20 ms after the first and lifts 70 ms later, and neither
            // moves.
            touch(t, t + 20, MotionEvent.ACTION_POINTER_DOWN or second, 100f, 100f, 160f, 100f)
            touch(t, t + 90, MotionEvent.ACTION_POINTER_UP or second, 100f, 100f, 160f, 100f)
            touch(t, t + 100, MotionEvent.ACTION_UP, 100f, 100f)
        }
        // The whole list is compared, so the two-finger tap must send button 2 down and up and no
        // pointer move.
        assertEquals(listOf("input Button(button=2, down=true)", "input Button(button=2, down=false)"), received)
    }

    @Test
    fun twoFingerDragScrollsAndEndsWithTheStopEvent() {
        val activity = stream()
        val sent = ArrayList<InputEvent>()
        // The recording TouchpadState lets the test compare the InputEvent values themselves
        // rather than the host's text.
        activity.touch = TouchpadState { sent += it }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touched(activity) { t ->
            touch(t, t, MotionEvent.ACTION_DOWN, 100f, 100f)
            touch(t, t + 20, MotionEvent.ACTION_POINTER_DOWN or second, 100f, 100f, 160f, 100f)
            // Both fingers move by (10, 40), which is expected to give vertical -40 and horizontal
            // -10, each with the sign opposite to the fingers' movement.
            touch(t, t + 40, MotionEvent.ACTION_MOVE, 110f, 140f, 170f, 140f)
            touch(t, t + 60, MotionEvent.ACTION_POINTER_UP or second, 110f, 140f, 170f, 140f)
            touch(t, t + 80, MotionEvent.ACTION_UP, 110f, 140f)
        }
        val finger = AxisSource.FINGER
        // The moving pair carries false as its fifth argument; the 0.0 pair that follows the
        // second finger's lift carries true. In both pairs the vertical event comes first.
        assertEquals(listOf(
            InputEvent.Axis(finger, Axis.VERTICAL, -40.0, 0, false, true), InputEvent.Axis(finger, Axis.HORIZONTAL, -10.0, 0, false, false),
            InputEvent.Axis(finger, Axis.VERTICAL, 0.0, 0, true, true), InputEvent.Axis(finger, Axis.HORIZONTAL, 0.0, 0, true, false),
        ), sent)
    }

    @Test
    fun touchesSendNothingWhileACardShowsOrWhileNotConnected() {
        val activity = stream()
        // The down must be declined (onTouchEvent returns false) in both blocked states.
        val tap: TrackpadView.(Long) -> Unit = { t ->
            assertFalse(touch(t, t, MotionEvent.ACTION_DOWN, 100f, 100f))
            touch(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f)
        }
        // With the offline card shown, nothing may reach the computer even though the stream is
        // connected.
        activity.setOverlayCard(StatusCard.offline)
        assertEquals(emptyList<String>(), touched(activity, tap))
        activity.setOverlayCard(null)
        // With the card removed, clearing connected alone must also block touches.
        activity.connected = false
        assertEquals(emptyList<String>(), touched(activity, tap))
    }

    @Test
    fun directTouchMovesThePointerThereWithTheButton() {
        val activity = stream()
        // Chooses menu item 3; after it, a touch is expected to send an absolute pointer position
        // instead of a relative move.
        MenuItemListener(activity).onMenuItemClick(RoboMenuItem(3))
        // Aims 10 right and 20 down from the surface's top-left corner, so the touch lands on the
        // video area.
        val x = activity.surface.left + 10f
        val y = activity.surface.top + 20f
        val received = touched(activity) { t ->
            touch(t, t, MotionEvent.ACTION_DOWN, x, y)
            touch(t, t + 50, MotionEvent.ACTION_UP, x, y)
        }
        assertTrue(received[0].startsWith("input PointerAbs("))
        assertEquals(listOf("input Button(button=1, down=true)", "input Button(button=1, down=false)"), received.drop(1))
    }

    @Test
    fun hardwareKeySendsItsUsageDownAndUp() {
        val keys = stream().keys
        val received = StandIn.received {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                // Key code A with scan code 30, from device id 7; the computer is expected to
                // receive usage 4 for it.
                val event = KeyEvent(0, 0, action, KeyEvent.KEYCODE_A, 0, 0, 7, 30, 0)
                // Gives the event an input device named keyboard, as a physical key press would
                // have.
                shadowOf(event).setDevice(ShadowInputDevice.makeInputDeviceNamed("keyboard"))
                // Goes through the pre-IME dispatch of the keys view, ahead of any input method.
                keys.dispatchKeyEventPreIme(event)
            }
        }
        assertEquals(listOf("input Key(usage=4, down=true)", "input Key(usage=4, down=false)"), received)
    }

    @Test
    fun keyRepeatsAreSwallowedAndBackAndVolumeStayTheDevices() {
        val activity = stream()
        // Dispatching from the decor view tests the window's whole path, so each return value
        // tells whether the app kept the key.
        val window = activity.window.decorView
        fun key(action: Int, code: Int, scan: Int, repeat: Int = 0): Boolean {
            val event = KeyEvent(0, 0, action, code, repeat, 0, 7, scan, 0)
            shadowOf(event).setDevice(ShadowInputDevice.makeInputDeviceNamed("keyboard"))
            return window.dispatchKeyEventPreIme(event)
        }
        val received = StandIn.received {
            assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30))
            // A repeat (repeat count 1) is still consumed, yet the received list must show only
            // one down.
            assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30, repeat = 1))
            assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 30))
            // Back and volume up must return false, which leaves them to the device, and must send
            // nothing.
            assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 158))
            assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 115))
        }
        assertEquals(listOf("input Key(usage=4, down=true)", "input Key(usage=4, down=false)"), received)
    }

    @Test
    fun committedImeTextReachesTheComputer() {
        val keys = stream().keys
        // Calls commitText on the keys view's input connection, as a soft keyboard would.
        val received = StandIn.received { keys.onCreateInputConnection(EditorInfo()).commitText("hello", 1) }
        assertEquals(listOf("input ImeCommit(text=hello)"), received)
    }

    @Test
    fun pressingASendsThePadWithItsBitAndTheComputerRumblesItUntilRelease() {
        val activity = stream()
        // Menu item 14 shows the game pad, and no toast is expected after it.
        MenuItemListener(activity).onMenuItemClick(RoboMenuItem(14))
        val pad = activity.padButtons
        // The button positions depend on the pad's size, which is known only after layout.
        SyraNixTestSupport.waitFor { pad.width > 0 }
        val received = StandIn.received {
            // Touches 1.7 radii below the pad's middle, the spot where the expected bit 0x1000 is
            // set.
            pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pad.width / 2f, pad.height / 2f + pad.radius * 1.7f, 0))
        }
        assertEquals(listOf("input Pad"), received)
        // The pad's button mask must hold exactly 0x1000.
        assertEquals(0x1000.toShort(), pad.buttons)
        // The computer takes game pads (no toast asks to update it) and rumbles the pad while A is held.
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        // The rumble arrives asynchronously from the computer, so the test waits for it instead of
        // asserting at once.
        SyraNixTestSupport.waitFor { vibrator.isVibrating }
        // Lifting the finger must let the vibration stop.
        pad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        SyraNixTestSupport.waitFor { !vibrator.isVibrating }
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun controlModeIsSavedPerComputerAndWasdSendsKeys() {
        val activity = stream()
        // Item 12 selects WASD and must save it in prefs under this computer's host id.
        MenuItemListener(activity).onMenuItemClick(RoboMenuItem(12))
        assertEquals(ControlMode.Wasd, activity.app.prefs.findJoystick(activity.hostId))
        val pad = activity.padButtons
        SyraNixTestSupport.waitFor { pad.width > 0 }
        // 1.7 radii above the middle, the spot expected to send usage 26.
        val y = pad.height / 2f - pad.radius * 1.7f
        val received = StandIn.received {
            pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pad.width / 2f, y, 0))
            pad.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, pad.width / 2f, y, 0))
        }
        assertEquals(listOf("input Key(usage=26, down=true)", "input Key(usage=26, down=false)"), received)
        // Item 11 must clear the saved mode, so the lookup gives null, and must hide the pad.
        MenuItemListener(activity).onMenuItemClick(RoboMenuItem(11))
        assertNull(activity.app.prefs.findJoystick(activity.hostId))
        assertEquals(View.GONE, pad.visibility)
    }

    @Test
    fun rumbleForPad3VibratesAndClosingStops() {
        val activity = stream()
        MenuItemListener(activity).onMenuItemClick(RoboMenuItem(14))
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        // Hands a PadRumble for pad 3 straight to every event observer, as if the computer had
        // sent it.
        activity.app.eventObservers.forEach { it(RemoteEvent.Control(Msg.PadRumble(3u, 0xFFFFu, 0u))) }
        assertTrue(vibrator.isVibrating)
        // Finishing the activity must stop the vibration.
        activity.finish()
        assertFalse(vibrator.isVibrating)
    }
}
