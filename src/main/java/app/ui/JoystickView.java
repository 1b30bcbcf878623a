/*
 * Draws four round buttons labelled A, B, X and Y in a diamond around the view's centre, and turns
 * multi-touch input into a 16-bit button mask. Touches are tracked per pointer id in
 * activePointers. After each event, updateButtons ORs their bits together; only when the mask
 * changes does it vibrate for new presses, hand the mask to the VirtualJoystick and redraw.
 * layoutButtons sizes the buttons from an available area and returns the square rect the view
 * should occupy at that area's bottom-right.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.kit.ViewFactory;
import app.util.AppUtils;
import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;

public final class JoystickView extends View {
    public final List<PadButton> buttonList;
    public final VirtualJoystick buttonSink;
    public final ViewFactory kit;
    /**
     * Current held-button mask, compared in updateButtons to detect changes.
     */
    public short buttons;
    public float radius;
    public final Paint fillPaint;
    /**
     * Maps a pointer id to the button it currently covers; pointers over no button are absent.
     */
    public final LinkedHashMap<Integer, PadButton> activePointers;
    public final Paint strokePaint;
    public final Paint textPaint;

    public JoystickView(StreamActivity streamActivity, VirtualJoystick virtualJoystick) {
        super(streamActivity);
        List<PadButton> buttons;
        this.buttonSink = virtualJoystick;
        this.kit = new ViewFactory(streamActivity);
        // Bits are A 0x1000, B 0x2000, X 0x4000 and Y 0x8000, which is -32768 as a short. Because
        // screen y grows downward, A sits below the centre, Y above it, B to the right and X to
        // the left.
        buttons = kotlin.collections.CollectionsKt.listOf(new PadButton[]{new PadButton("A", (short) 4096, 0.0f, 1.0f), new PadButton("B", (short) 8192, 1.0f, 0.0f), new PadButton("X", (short) 16384, -1.0f, 0.0f), new PadButton("Y", (short) -32768, 0.0f, -1.0f)});
        this.buttonList = buttons;
        this.radius = this.kit.dpToPxFloat(28);
        this.activePointers = new LinkedHashMap<>();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = fill;
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        this.strokePaint = stroke;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create(Typeface.DEFAULT, 600, false));
        this.textPaint = text;
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Distance from the view centre to each button centre, 1.7 radii; for a 28px radius that is
     * 47.6px.
     */
    private final float getOffset() {
        return this.radius * 1.7f;
    }

    /**
     * Returns the first button whose centre lies within 1.2 radii of the point, or null.
     * Neighbours such as A and B are 1.7·√2 ≈ 2.40 radii apart, just over twice 1.2, so at most
     * one button can match.
     */
    public final PadButton hitTest(float x, float y) {
        float centerX = ((float) getWidth()) / 2.0f;
        float centerY = ((float) getHeight()) / 2.0f;
        Iterator<PadButton> it = this.buttonList.iterator();
        while (it.hasNext()) {
            PadButton padButton = it.next();
            double distX = x - (centerX + (padButton.dx * getOffset()));
            float offset = getOffset();
            if (((float) Math.hypot(distX, y - (centerY + (padButton.dy * offset)))) <= this.radius * 1.2f) {
                return padButton;
            }
        }
        return null;
    }

    public final void updateButtons() {
        int held = 0;
        for (PadButton padButton : this.activePointers.values()) {
            // The 65535 mask keeps held within 16 bits, turning Y's -32768 into 32768.
            held |= padButton.bit & 65535;
        }
        short bits = (short) held;
        if (bits != this.buttons) {
            // Haptic feedback only when a button becomes newly pressed
            if ((~(this.buttons & 65535) & (bits & 65535)) != 0) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            this.buttons = bits;
            // The sink is told only on change, so repeated moves over the same buttons send
            // nothing.
            this.buttonSink.setButtons_xj2QHRw(bits);
            invalidate();
        }
    }

    public final Rect layoutButtons(Rect rect, int size) {
        // Radius is 7% of size, clamped to 24–34dp. At density 1, size=400 gives 28px and size=600
        // gives 34px.
        this.radius = AppUtils.coerceInRange(((float) size) * 0.07f, this.kit.dpToPxFloat(24), this.kit.dpToPxFloat(34));
        // Side of the returned square: two offsets plus two hit radii, 5.8 radii; for a 28px
        // radius, (47.6 + 33.6) · 2 = 162px.
        int offset = (int) ((getOffset() + (this.radius * 1.2f)) * 2.0f);
        // Margin from the area's right and bottom edges is 28dp less a fifth of the radius; at
        // density 1 with radius 28 that is 28 − 5 = 23px.
        int inset = this.kit.dpToPx(28) - ((int) (this.radius * 0.20000005f));
        int right = rect.right - inset;
        int bottom = rect.bottom - inset;
        invalidate();
        // Left and top are clamped to the area, so a small area yields a narrower or shorter rect
        // instead of one reaching past it.
        return new Rect(Math.max(rect.left, right - offset), Math.max(rect.top, bottom - offset), right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float centerX = ((float) getWidth()) / 2.0f;
        float centerY = ((float) getHeight()) / 2.0f;
        // Label size follows the radius, so text scales with the buttons.
        this.textPaint.setTextSize(this.radius * 0.62f);
        for (PadButton padButton : this.buttonList) {
            float dx = centerX + (padButton.dx * getOffset());
            float dy = centerY + (padButton.dy * getOffset());
            boolean pressed = (this.buttons & padButton.bit & 65535) != 0;
            if (pressed) {
                this.fillPaint.setColor(((Activity) this.kit.context).getColor(R.color.accent));
                this.fillPaint.setAlpha(230);
            } else {
                this.fillPaint.setColor(((Activity) this.kit.context).getColor(R.color.hud_glass));
                Paint fill = this.fillPaint;
                // setColor resets the alpha from the colour each pass, so scaling by 0.55 here and
                // on the stroke does not compound across draws.
                fill.setAlpha((int) (((float) fill.getAlpha()) * 0.55f));
            }
            canvas.drawCircle(dx, dy, this.radius, this.fillPaint);
            this.strokePaint.setColor(((Activity) this.kit.context).getColor(R.color.glass_border));
            this.strokePaint.setStrokeWidth(this.kit.dpToPxFloat(1));
            this.strokePaint.setAlpha((int) (((float) this.strokePaint.getAlpha()) * (pressed ? 1.0f : 0.55f)));
            canvas.drawCircle(dx, dy, this.radius, this.strokePaint);
            this.textPaint.setColor(((Activity) this.kit.context).getColor(pressed ? R.color.accent_ink : R.color.text3));
            this.textPaint.setAlpha(pressed ? 255 : 170);
            Paint text = this.textPaint;
            // Shifting the baseline by half of descent plus ascent centres the glyphs vertically
            // on the button centre.
            canvas.drawText(padButton.label, dx, dy - ((text.descent() + text.ascent()) / 2), this.textPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean consumed = true;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                int actionIndex = motionEvent.getActionIndex();
                PadButton pressed = hitTest(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex));
                if (pressed == null) {
                    // A first touch outside every button is not consumed
                    return motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN ? false : consumed;
                }
                // Unbuffered dispatch for the first finger delivers moves as they occur instead of
                // batched per frame.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    requestUnbufferedDispatch(motionEvent);
                }
                // Later fingers landing on a button are added too; a later finger that misses
                // every button is consumed but adds nothing.
                this.activePointers.put(Integer.valueOf(motionEvent.getPointerId(actionIndex)), pressed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any UP or CANCEL ends the whole gesture, so every pointer is dropped at once.
                this.activePointers.clear();
                updateButtons();
                return true;
            case MotionEvent.ACTION_MOVE:
                int i = 0;
                // Every pointer is re-tested on each move, so sliding a finger onto another button
                // switches it, and sliding off every button releases it.
                for (int pointerCount = motionEvent.getPointerCount(); i < pointerCount; i++) {
                    PadButton hit = hitTest(motionEvent.getX(i), motionEvent.getY(i));
                    if (hit == null) {
                        this.activePointers.remove(Integer.valueOf(motionEvent.getPointerId(i)));
                    } else {
                        this.activePointers.put(Integer.valueOf(motionEvent.getPointerId(i)), hit);
                    }
                }
                updateButtons();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                this.activePointers.remove(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
                updateButtons();
                return true;
        }
        // Reached after a down that hit a button, and for any action not handled above.
        updateButtons();
        return true;
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Buttons still held when the view stops being visible are released and reported, so the
        // sink is not left with a pressed mask.
        if (visibility != View.VISIBLE && (!this.activePointers.isEmpty())) {
            this.activePointers.clear();
            updateButtons();
        }
    }
}
