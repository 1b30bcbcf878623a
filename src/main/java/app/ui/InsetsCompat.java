/*
 * Wraps two API 30 window calls: letting content draw behind the system bars, and letting hidden
 * bars reappear briefly on a swipe.
 */
package app.ui;

import android.view.Window;
import android.view.WindowInsetsController;

/** Window inset helpers for API 30 and up. */
public abstract class InsetsCompat {

    public static void disableFitSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setSwipeTransientBars(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

}
