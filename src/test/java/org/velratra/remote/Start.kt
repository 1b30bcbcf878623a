package org.velratra.remote

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.syranix.SyraNixTestSupport.first
import app.ui.PadButton
import app.ui.JoystickView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.velratra.remote.core.setStandInEnv
import java.time.Duration

/**
 * The start (README, "Start"). Android is the host here, played by Robolectric: it creates App
 * from the manifest and starts the launcher activity, the main looper runs until the core is up,
 * and the visible text of the screen is printed. Then it plays the user's steps in START_STEPS
 * (`click:text`, `hold:text`, `release`, `type:text`, `back`, `wait`, `set:NAME=value`, separated
 * by ';') and prints the screen after each. Not named like a test, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /** Lets [rounds] times 10 ms pass, for the main looper's clock and for the core's threads alike. */
    private fun idle(rounds: Int) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /** The items of [menu] and of its sub-menus. */
    private fun items(menu: Menu): List<MenuItem> =
        (0 until menu.size()).map { menu.getItem(it) }.flatMap { listOf(it) + (it.subMenu?.let(::items) ?: emptyList()) }

    /** Toasts shown so far. */
    private var toasts = 0

    /** The system's screen that the app opened, on top of it while it shows. */
    private var system: Intent? = null

    /** Prints the screen: the top activity, its dialogs, the items of a popup menu shown over them, then a new toast. */
    private fun print(step: String, activity: Activity?) {
        val toast = if (ShadowToast.shownToastCount() > toasts) listOf("[toast] ${ShadowToast.getTextOfLatestToast()}") else emptyList()
        toasts = ShadowToast.shownToastCount()
        val text = (system?.let { listOf("(the system's screen ${it.action} ${it.dataString.orEmpty()})") } ?: activity?.let(::screenText) ?: listOf("(the app is closed)")) + (shownPopup()?.let { items(it.menu).map { "[menu] ${it.title}" } } ?: emptyList()) + toast +
            listOfNotNull("(the vibrator runs)".takeIf { activity != null && shadowOf(activity.getSystemService(Vibrator::class.java)).isVibrating })
        println(text.joinToString("\n", "---- screen after $step ----\n", "\n----------------"))
    }

    /** A finger's [action] on [view], at ([x], [y]) or in its middle. */
    private fun touch(view: View, action: Int, x: Float = view.width / 2f, y: Float = view.height / 2f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /** A finger's touch down and up in the middle of [view]. */
    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { touch(view, it) }

    /** Puts a finger down on the shown game pad's button [label] (drawn by the pad, not a view of its own); false if there is none. */
    private fun pressPad(root: View, label: String): Boolean {
        val pad = first(root, JoystickView::class.java)?.takeIf { it.isShown } ?: return false
        val button = pad.buttonList.filterIsInstance<PadButton>().find { it.label == label } ?: return false
        return touch(pad, MotionEvent.ACTION_DOWN, pad.width / 2f + button.dx * pad.radius * 1.7f, pad.height / 2f + button.dy * pad.radius * 1.7f)
    }

    private fun shownPopup() = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }

    @Test
    fun start() {
        val activities = mutableListOf<Activity>(startLauncher())
        val life = ShadowInstrumentation.getInstrumentation()
        // The presence answer comes from the core's own thread.
        idle(50)
        print("start", activities.last())
        for (step in System.getenv("START_STEPS").orEmpty().split(';').filter { it.isNotBlank() }) {
            val activity = activities.last()
            if (system != null) {
                // The system's screen takes the steps: `allow` lets this app install packages, `back` goes back to the app.
                when (step) {
                    "allow" -> shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
                    "back" -> { life.callActivityOnRestart(activity); life.callActivityOnStart(activity); life.callActivityOnResume(activity); system = null }
                    else -> error("the system's screen takes only allow and back")
                }
                idle(50)
                print(step, activity)
                continue
            }
            val verb = step.substringBefore(':').trim()
            val arg = step.substringAfter(':', "")
            val popup = shownPopup()
            // Only the top window takes the user's touches and keys: a popup menu, the latest dialog, else the activity.
            val dialog = shownDialogs(activity).lastOrNull()
            val root = (dialog?.window ?: activity.window).decorView
            // The view that shows [arg] on top, or the nearest of its parents that [can] take the action.
            fun target(can: (View) -> Boolean): View {
                var view: View = findText(root, arg) ?: error("\"$arg\" isn't on the screen")
                while (!can(view)) view = view.parent as View
                return view
            }
            when (verb) {
                "click" -> if (popup == null) tap(target { it.isClickable }) else {
                    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(items(popup.menu).find { it.title.toString() == arg } ?: error("\"$arg\" isn't in the menu"))
                    popup.dismiss()
                }
                // A button of the game pad stays held down until `release`.
                "hold" -> pressPad(root, arg) || target { it.isLongClickable }.performLongClick()
                "release" -> touch(first(root, JoystickView::class.java) ?: error("no game pad is on the screen"), MotionEvent.ACTION_UP)
                // As the soft keyboard does: through the focused view's input connection.
                "type" -> root.findFocus().onCreateInputConnection(EditorInfo())!!.commitText(arg, 1)
                // An activity's back ends in its own finish() as on a device (Robolectric's onBackPressed skips it).
                "back" -> popup?.dismiss() ?: dialog?.onBackPressed() ?: activity.finish()
                "wait" -> idle(300)
                // As the computer's owner changes it (asleep, busy, ...): the stand-ins read it at each call.
                "set" -> setStandInEnv(arg.substringBefore('='), arg.substringAfter('='))
                else -> error("unknown step \"$step\"")
            }
            idle(50)
            activities.replaceAll(::applyAppLanguages)
            // A started activity goes on top and the one below stops; a finished one goes and the one below comes back.
            // An intent for the system (no component of this app) opens the system's screen, which is named, not played.
            shadowOf(activity).nextStartedActivity?.let {
                life.callActivityOnPause(activity)
                life.callActivityOnStop(activity)
                if (it.component?.packageName != activity.packageName) return@let run { system = it }
                @Suppress("UNCHECKED_CAST")
                activities += Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
                idle(50)
            }
            if (activities.last().isFinishing) {
                activities.removeAt(activities.lastIndex).also { life.callActivityOnPause(it); life.callActivityOnStop(it); life.callActivityOnDestroy(it) }
                activities.lastOrNull()?.also { life.callActivityOnRestart(it); life.callActivityOnStart(it); life.callActivityOnResume(it) }
                idle(50)
            }
            print(step, activities.lastOrNull())
            if (activities.isEmpty()) return
        }
    }
}
