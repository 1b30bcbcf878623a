package app.ui;

import android.graphics.Rect;

/**
 * Pairs the system-bar and cutout insets with the keyboard height; StreamCallback kind 0 stores
 * one as the activity layout.
 */
public final class ScreenInsets {
    public final Rect systemBars;
    public final int keyboardHeight;
    public final Rect cutout;

    public ScreenInsets(Rect systemBars, Rect cutout, int keyboardHeight) {
        this.systemBars = systemBars;
        this.cutout = cutout;
        this.keyboardHeight = keyboardHeight;
    }

    public final Rect combined() {
        Rect systemBars = this.systemBars;
        Rect cutout = this.cutout;
        return new Rect(Math.max(systemBars.left, cutout.left), Math.max(systemBars.top, cutout.top), Math.max(systemBars.right, cutout.right), Math.max(systemBars.bottom, cutout.bottom));
    }
}
