package app.kit;

import android.view.ViewGroup;

/**
 * Layout helper the shrunk build had placed in com.sun.jna (as a_2.h); it lives here since
 * Robolectric loads com.sun.* outside its sandbox, where the app's classes can't be linked.
 */
public final class MarginUtils {
    private MarginUtils() {
    }

    /** Sets the start margin of lp to dp, converted to pixels by kit. */
    public static void setStartMargin(int dp, ViewFactory kit, ViewGroup.MarginLayoutParams lp) {
        lp.setMarginStart(kit.dpToPx(dp));
    }
}
