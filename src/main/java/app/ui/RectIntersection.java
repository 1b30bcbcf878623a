package app.ui;

import android.graphics.Rect;

/**
 * Pairs two rectangles with a flags value; StreamCallback kind 0 stores one as the activity
 * layout.
 */
public final class RectIntersection {
    public final Rect first;
    public final int flags;
    public final Rect second;

    public RectIntersection(Rect rect, Rect rect2, int i) {
        this.first = rect;
        this.second = rect2;
        this.flags = i;
    }

    public final Rect intersect() {
        Rect rect = this.first;
        Rect rect2 = this.second;
        return new Rect(Math.max(rect.left, rect2.left), Math.max(rect.top, rect2.top), Math.max(rect.right, rect2.right), Math.max(rect.bottom, rect2.bottom));
    }
}
