package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Pill-shaped {@link ViewOutlineProvider}: a rounded rect with a corner radius of
 * half the view's height, at 60% alpha.
 */
public final class PillOutlineProvider extends ViewOutlineProvider {
    @Override public final void getOutline(View v, Outline o) {
        // A radius of half the height turns both ends into semicircles. A 40px-high view gets a
        // 20px radius.
        o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), v.getHeight() / 2f);
        // The outline alpha sets how opaque the view's shadow is drawn.
        o.setAlpha(0.6f);
    }
}
