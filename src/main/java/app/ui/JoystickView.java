package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.kit.ViewFactory;
import app.util.AppUtils;
import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;

/**
 * A four-button pad drawn as circles around the view centre. The OR of the held buttons' bits is
 * pushed to buttonSink.
 */
public final class JoystickView extends View {
    public final List buttonList;
    public final VirtualJoystick buttonSink;
    public final ViewFactory dims;
    public short buttons;
    public float radius;
    public final Paint fillPaint;
    public final LinkedHashMap activePointers;
    public final Paint strokePaint;
    public final Paint textPaint;

    public JoystickView(StreamActivity streamActivity, VirtualJoystick virtualJoystick) {
        super(streamActivity);
        List listOf;
        this.buttonSink = virtualJoystick;
        this.dims = new ViewFactory(streamActivity);
        // Offsets are in units of getOffset(), and canvas y grows downward: A sits below, B right,
        // X left, Y above. Y's bit is 0x8000, which is negative as a short.
        listOf = kotlin.collections.CollectionsKt.listOf(new PadButton[]{new PadButton("A", (short) 4096, 0.0f, 1.0f), new PadButton("B", (short) 8192, 1.0f, 0.0f), new PadButton("X", (short) 16384, -1.0f, 0.0f), new PadButton("Y", (short) -32768, 0.0f, -1.0f)});
        this.buttonList = listOf;
        this.radius = this.dims.dpToPxFloat(28);
        this.activePointers = new LinkedHashMap();
        Paint paint = new Paint(1);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setTypeface(Typeface.create(Typeface.DEFAULT, 600, false));
        this.textPaint = paint3;
        // Excludes the view from accessibility services.
        setImportantForAccessibility(2);
    }

    /**
     * Distance from the centre to each button centre: with a 28px radius the buttons sit 47.6px
     * out.
     */
    private final float getOffset() {
        return this.radius * 1.7f;
    }

    /**
     * Returns the first button whose circle, grown to 1.2× radius as touch slop, contains the
     * point. Returns null when no button is hit.
     */
    public final PadButton hitTest(float f, float f2) {
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        Iterator it = this.buttonList.iterator();
        while (it.hasNext()) {
            PadButton padButton = (PadButton) it.next();
            double distX = f - (width + (padButton.dx * getOffset()));
            float offset = getOffset();
            if (((float) Math.hypot(distX, f2 - (height + (padButton.dy * offset)))) <= this.radius * 1.2f) {
                return padButton;
            }
        }
        return null;
    }

    public final void updateButtons() {
        int i = 0;
        for (PadButton padButton : (Collection<PadButton>) this.activePointers.values()) {
            // The mask keeps Y's negative bit from sign-extending into the high bits of the int.
            i |= padButton.bit & 65535;
        }
        short bits = (short) i;
        if (bits != this.buttons) {
            // Haptic feedback only when a button becomes newly pressed
            if ((~(this.buttons & 65535) & (bits & 65535)) != 0) {
                performHapticFeedback(1);
            }
            this.buttons = bits;
            this.buttonSink.setButtons_xj2QHRw(bits);
            invalidate();
        }
    }

    public final Rect layoutButtons(Rect rect, int i) {
        // Radius is 7% of i, clamped to 24–34dp. At density 1, i=400 gives 28px and i=600 gives
        // 34px.
        this.radius = AppUtils.coerceInRange(((float) i) * 0.07f, this.dims.dpToPxFloat(24), this.dims.dpToPxFloat(34));
        // The pad needs 2 × (1.7r offset + 1.2r hit radius) = 5.8r per side, e.g. 162px at r=28.
        int offset = (int) ((getOffset() + (this.radius * 1.2f)) * 2.0f);
        // The inset from the bottom-right corner shrinks as the radius grows.
        int dpToPx3 = this.dims.dpToPx(28) - ((int) (this.radius * 0.20000005f));
        int i2 = rect.right - dpToPx3;
        int i3 = rect.bottom - dpToPx3;
        invalidate();
        // Anchored bottom-right, and clipped so it never extends past the left or top of rect.
        return new Rect(Math.max(rect.left, i2 - offset), Math.max(rect.top, i3 - offset), i2, i3);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        // Label size follows the radius, so text scales with the buttons.
        this.textPaint.setTextSize(this.radius * 0.62f);
        for (PadButton padButton : (List<PadButton>) this.buttonList) {
            float dx = width + (padButton.dx * getOffset());
            float dy = height + (padButton.dy * getOffset());
            boolean z = (this.buttons & padButton.bit & 65535) != 0;
            if (z) {
                this.fillPaint.setColor(((Activity) this.dims.context).getColor(R.color.accent));
                this.fillPaint.setAlpha(230);
            } else {
                // setColor also resets alpha, so the 0.55 scaling below starts fresh each frame
                // instead of compounding.
                this.fillPaint.setColor(((Activity) this.dims.context).getColor(R.color.hud_glass));
                Paint paint = this.fillPaint;
                paint.setAlpha((int) (((float) paint.getAlpha()) * 0.55f));
            }
            canvas.drawCircle(dx, dy, this.radius, this.fillPaint);
            // Reset by setColor first, for the same reason as the fill alpha.
            this.strokePaint.setColor(((Activity) this.dims.context).getColor(R.color.glass_border));
            this.strokePaint.setStrokeWidth(this.dims.dpToPxFloat(1));
            this.strokePaint.setAlpha((int) (((float) this.strokePaint.getAlpha()) * (z ? 1.0f : 0.55f)));
            canvas.drawCircle(dx, dy, this.radius, this.strokePaint);
            this.textPaint.setColor(((Activity) this.dims.context).getColor(z ? R.color.accent_ink : R.color.text3));
            this.textPaint.setAlpha(z ? 255 : 170);
            Paint paint2 = this.textPaint;
            // Shifting the baseline by half of (ascent + descent) centres the label vertically.
            canvas.drawText(padButton.label, dx, dy - ((paint2.descent() + paint2.ascent()) / 2), this.textPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = true;
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN and ACTION_POINTER_DOWN.
            case 0:
            case 5:
                int actionIndex = motionEvent.getActionIndex();
                PadButton pressed = hitTest(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex));
                if (pressed == null) {
                    // A first touch outside every button is not consumed
                    return motionEvent.getActionMasked() == 0 ? false : z;
                }
                if (motionEvent.getActionMasked() == 0) {
                    // Asks for move events as they arrive rather than batched per frame, only on
                    // the first finger.
                    requestUnbufferedDispatch(motionEvent);
                }
                this.activePointers.put(Integer.valueOf(motionEvent.getPointerId(actionIndex)), pressed);
                break;
            // ACTION_UP and ACTION_CANCEL release every held button.
            case 1:
            case 3:
                this.activePointers.clear();
                updateButtons();
                return true;
            // ACTION_MOVE re-tests every pointer. Sliding onto another button switches to it, and
            // sliding off releases.
            case 2:
                int i = 0;
                for (int pointerCount = motionEvent.getPointerCount(); i < pointerCount; i++) {
                    PadButton pressed2 = hitTest(motionEvent.getX(i), motionEvent.getY(i));
                    if (pressed2 == null) {
                        this.activePointers.remove(Integer.valueOf(motionEvent.getPointerId(i)));
                    } else {
                        this.activePointers.put(Integer.valueOf(motionEvent.getPointerId(i)), pressed2);
                    }
                }
                updateButtons();
                return true;
            // ACTION_POINTER_UP drops only the lifted finger; others keep their buttons.
            case 6:
                this.activePointers.remove(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
                updateButtons();
                return true;
        }
        updateButtons();
        return true;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // Buttons still held when the pad stops being visible are released, so none stay pressed.
        if (i != 0 && (!this.activePointers.isEmpty())) {
            this.activePointers.clear();
            updateButtons();
        }
    }
}
