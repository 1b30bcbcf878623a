package com.sun.jna;

import android.view.ViewGroup;

import app.kit.ViewFactory;

/**
 * The app's own layout helper, which its build placed in this package.
 */
public final class MarginUtils {
    private MarginUtils() {
    }

    /** Sets the start margin of lp to dp, converted to pixels by kit. */
    public static void setStartMargin(int dp, ViewFactory kit, ViewGroup.MarginLayoutParams lp) {
        lp.setMarginStart(kit.dpToPx(dp));
    }
}
