/*
 * Holds the state of a touchpad gesture and turns pointer positions into input events sent to an
 * InputSink. It starts in Trackpad mode with scale 1. Static helpers return the average X or Y of
 * all pointers in a MotionEvent.
 */
package app.ui;

import android.view.MotionEvent;

import java.util.ArrayList;

import app.input.InputSink;
import kotlin.collections.CollectionsKt;

import org.velratra.remote.core.Axis;
import org.velratra.remote.core.AxisSource;
import org.velratra.remote.core.InputEvent;

public final class TouchpadState {
    public long downTime;
    public boolean moved;
    public int maxPointers;
    public boolean scrolling;
    public boolean leftHeld;
    public long lastTapTime;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    public final InputSink sink;
    public TouchMode mode;
    /**
     * Multiplier applied to both coordinates in moveAbsolute: at scale 2, a touch at (100, 50)
     * sends (200, 100).
     */
    public double scale;
    public float scrollX;
    public float scrollY;

    public TouchpadState(InputSink inputSink) {
        this.sink = inputSink;
        this.mode = TouchMode.Trackpad;
        this.scale = 1.0d;
    }

    /**
     * Gathers one X per pointer index into a list sized to the pointer count, then averages it.
     */
    public static float centroidX(MotionEvent motionEvent) {
        int count = motionEvent.getPointerCount();
        ArrayList<Float> xs = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            xs.add(Float.valueOf(motionEvent.getX(i)));
        }
        // With pointers at X 100 and 300 the result is 200; averageOfFloat returns a double, which
        // is cast back to float.
        return (float) CollectionsKt.averageOfFloat(xs);
    }

    public static float centroidY(MotionEvent motionEvent) {
        int count = motionEvent.getPointerCount();
        ArrayList<Float> ys = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ys.add(Float.valueOf(motionEvent.getY(i)));
        }
        return (float) CollectionsKt.averageOfFloat(ys);
    }

    public final void moveAbsolute(float x, float y) {
        // Both coordinates are widened to double when they are multiplied by the double scale.
        this.sink.send(new InputEvent.PointerAbs(x * this.scale, y * this.scale));
    }

    public final void endScroll() {
        // scrolling is cleared before the zero-value axis events are sent. Vertical goes first,
        // and only it carries true in the final flag.
        this.scrolling = false;
        AxisSource axisSource = AxisSource.FINGER;
        // Both events carry a value of 0 for the finger axis source.
        this.sink.send(new InputEvent.Axis(axisSource, Axis.VERTICAL, 0.0d, 0, true, true));
        this.sink.send(new InputEvent.Axis(axisSource, Axis.HORIZONTAL, 0.0d, 0, true, false));
    }
}
