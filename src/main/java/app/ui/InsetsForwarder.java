/*
 * Turns each window-insets pass on a view into a ScreenInsets value and hands it to the stored
 * callback. The value holds system-bar bounds, cutout bounds and a keyboard bottom height. On API
 * 30 and later these come straight from typed insets. Earlier releases build the same three values
 * from stable insets, the display cutout's safe insets and the system-window bottom. The insets
 * are returned unchanged, so nothing is consumed.
 */
package app.ui;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsForwarder implements View.OnApplyWindowInsetsListener {
    public final Function1 callback;

    public InsetsForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View unused, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        Intrinsics.checkNotNullParameter(windowInsets, "i");
        if (Build.VERSION.SDK_INT >= 30) {
            Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
            Rect systemBarsRect = new Rect(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(cutout, "getInsets(...)");
            Rect cutoutRect = new Rect(cutout.left, cutout.top, cutout.right, cutout.bottom);
            // The keyboard height is the bottom of the ime insets, which is zero while no keyboard
            // is shown.
            this.callback.invoke(new ScreenInsets(systemBarsRect, cutoutRect, windowInsets.getInsets(WindowInsets.Type.ime()).bottom));
        } else {
            Rect stable = new Rect(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
            int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // With no cutout an empty Rect is used, so every side reads zero.
            Rect cutoutRect = displayCutout != null ? new Rect(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom()) : new Rect();
            // Only a bottom inset beyond the stable one counts as the keyboard
            if (systemWindowInsetBottom <= stable.bottom) {
                // For example, a stable bottom of 48 and a system-window bottom of 48 give 0,
                // while a system-window bottom of 900 stays 900.
                systemWindowInsetBottom = 0;
            }
            this.callback.invoke(new ScreenInsets(stable, cutoutRect, systemWindowInsetBottom));
        }
        return windowInsets;
    }
}
