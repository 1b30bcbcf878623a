package org.velratra.remote

import android.app.Activity
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start (README, "Start"). Android is the host here, played by Robolectric: it creates App
 * from the manifest and starts the launcher activity, the main looper runs until the core is up,
 * and the visible text of the screen is printed. Then it plays the user's steps in START_STEPS
 * (`click:text`, `hold:text`, `type:text`, `back`, `wait`, separated by ';') and prints the screen
 * after each. Not named like a test, so `mvn test` skips it.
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

    /** Prints the screen: the top activity, its dialogs, the items of a popup menu shown over them, then a new toast. */
    private fun print(step: String, activity: Activity?) {
        val toast = if (ShadowToast.shownToastCount() > toasts) listOf("[toast] ${ShadowToast.getTextOfLatestToast()}") else emptyList()
        toasts = ShadowToast.shownToastCount()
        val text = (activity?.let(::screenText) ?: listOf("(the app is closed)")) + (shownPopup()?.let { items(it.menu).map { "[menu] ${it.title}" } } ?: emptyList()) + toast
        println(text.joinToString("\n", "---- screen after $step ----\n", "\n----------------"))
    }

    /** A finger's touch down and up in the middle of [view]. */
    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0))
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
                "hold" -> target { it.isLongClickable }.performLongClick()
                // As the soft keyboard does: through the focused view's input connection.
                "type" -> root.findFocus().onCreateInputConnection(EditorInfo())!!.commitText(arg, 1)
                "back" -> popup?.dismiss() ?: dialog?.onBackPressed() ?: activity.onBackPressed()
                "wait" -> idle(300)
                else -> error("unknown step \"$step\"")
            }
            idle(50)
            // A started activity goes on top and the one below stops; a finished one goes and the one below comes back.
            shadowOf(activity).nextStartedActivity?.let {
                life.callActivityOnPause(activity)
                life.callActivityOnStop(activity)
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
