package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageButton;

import app.kit.ViewFactory;
import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;

/** Menu button that, while docked to an edge, draws a small tab on the side facing away
 *  from that edge. The tab color reads {@code R.color.icon}. */
public final class CornerIndicatorButton extends ImageButton {
    public final StreamActivity activity;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerIndicatorButton(StreamActivity a) { super(a); this.activity = a; }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (activity.menuEdge == 0) return;
        ViewFactory kit = activity.kit;
        // The color is read on every draw.
        paint.setColor(((Activity) kit.context).getColor(R.color.icon));
        float w = getWidth(), h = getHeight();
        float dpx = kit.dpToPxFloat(14), half = dpx / 2;
        int edge = activity.menuEdge;
        // Edge ids: 1 left, 2 right, 3 top, 4 bottom.
        float cx = edge == 1 ? w - half : edge == 2 ? half : w / 2;
        float cy = edge == 3 ? h - half : edge == 4 ? half : h / 2;
        // Top and bottom docking draw a horizontal bar, left and right a vertical one. The bar is
        // 12dp by 2dp, and a corner radius of half the thickness rounds its ends.
        boolean wide = edge == 3 || edge == 4;
        float len = kit.dpToPxFloat(12) / 2, th = kit.dpToPxFloat(2) / 2;
        canvas.drawRoundRect(wide ? new RectF(cx - len, cy - th, cx + len, cy + th) : new RectF(cx - th, cy - len, cx + th, cy + len), th, th, paint);
    }
}
