package app.ui;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import input.InputSink;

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
    public PointerMode mode;
    public double scale;
    public float velocityX;
    public float velocityY;

    public TouchpadState(InputSink inputSink) {
        this.output = inputSink;
        this.mode = PointerMode.Trackpad;
        this.scale = 1.0d;
    }

    /**
     * Gathers one X per pointer index into a list sized to the pointer count, then reduces it with
     * b.i_2.M.
     */
    public static float averageX(MotionEvent motionEvent) {
        n.a_2 range = a.a_2.I(motionEvent.getPointerCount());
        ArrayList arrayList = new ArrayList<>(b.k.L(range));
        Iterator it = range.iterator();
        while (((n.b_2) it).c) {
            arrayList.add(Float.valueOf(motionEvent.getX(((n.b_2) it).a())));
        }
        return (float) b.i_2.M(arrayList);
    }

    public static float averageY(MotionEvent motionEvent) {
        n.a_2 range = a.a_2.I(motionEvent.getPointerCount());
        ArrayList arrayList = new ArrayList<>(b.k.L(range));
        Iterator it = range.iterator();
        while (((n.b_2) it).c) {
            arrayList.add(Float.valueOf(motionEvent.getY(((n.b_2) it).a())));
        }
        return (float) b.i_2.M(arrayList);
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
