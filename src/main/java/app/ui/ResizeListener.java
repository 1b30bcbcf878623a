/*
 * Layout-change callback that compares the observed view's new and old bounds and asks the owning
 * StreamActivity to relayout only on a size change.
 */
package app.ui;

import android.view.View;

import org.velratra.remote.StreamActivity;

/**
 * {@link View.OnLayoutChangeListener} that refreshes the activity's layout
 * whenever the observed view changes size.
 */
public final class ResizeListener implements View.OnLayoutChangeListener {
    public final StreamActivity activity;

    public ResizeListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view,
                               int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Bounds moving from (0,0,100,50) to (10,0,110,50) keep width 100 and height 50, so
        // updateLayout is not called.
        if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
            activity.updateLayout();
        }
    }
}
