package app.kit;

import android.view.ViewGroup;

/**
 * Layout helper that sets start margins given in dp.
 */
public final class MarginUtils {
    private MarginUtils() {
    }

    /** Sets the start margin of lp to dp, converted to pixels by kit. */
    public static void setStartMargin(int dp, ViewFactory kit, ViewGroup.MarginLayoutParams lp) {
        lp.setMarginStart(kit.dpToPx(dp));
    }
}
