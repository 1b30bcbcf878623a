package app.ui;

import android.view.MotionEvent;

import java.util.ArrayList;

import app.input.InputSink;
import kotlin.collections.CollectionsKt;

import org.velratra.remote.core.Axis;
import org.velratra.remote.core.AxisSource;
import org.velratra.remote.core.InputEvent;

/**
 * Pointer and gesture state for the touchpad. It starts in Trackpad mode with scale 1.0, so
 * positions pass through unchanged until scale is set.
 */
public final class TouchpadState {
    public long downTime;
    public boolean dragging;
    public int fingerCount;
    public boolean axisActive;
    public boolean tapPending;
    public long moveTime;
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;
    public final InputSink output;
    public TouchMode mode;
    public double scale;
    public float velocityX;
    public float velocityY;

    public TouchpadState(InputSink inputSink) {
        this.output = inputSink;
        this.mode = TouchMode.Trackpad;
        this.scale = 1.0d;
    }

    /**
     * Gathers one X per pointer index into a list sized to the pointer count, then averages it.
     */
    public static float averageX(MotionEvent motionEvent) {
        int count = motionEvent.getPointerCount();
        ArrayList<Float> arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(Float.valueOf(motionEvent.getX(i)));
        }
        return (float) CollectionsKt.averageOfFloat(arrayList);
    }

    public static float averageY(MotionEvent motionEvent) {
        int count = motionEvent.getPointerCount();
        ArrayList<Float> arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(Float.valueOf(motionEvent.getY(i)));
        }
        return (float) CollectionsKt.averageOfFloat(arrayList);
    }

    public final void moveTo(float f3, float f4) {
        // Both coordinates are multiplied by the same scale. At 2.0, (10, 20) is sent as (20, 40).
        this.output.send(new InputEvent.PointerAbs(f3 * this.scale, f4 * this.scale));
    }

    public final void stopScroll() {
        // axisActive is cleared before the zero-value axis events are sent. Vertical goes first,
        // and only it carries true in the final flag.
        this.axisActive = false;
        AxisSource axisSource = AxisSource.FINGER;
        this.output.send(new InputEvent.Axis(axisSource, Axis.VERTICAL, 0.0d, 0, true, true));
        this.output.send(new InputEvent.Axis(axisSource, Axis.HORIZONTAL, 0.0d, 0, true, false));
    }
}
