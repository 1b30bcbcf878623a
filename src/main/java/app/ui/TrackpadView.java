/*
 * Reads each gesture against the TouchpadState shared through the activity, which carries data
 * between events and, for lastTapTime, across gestures. A down resets the per-gesture fields. A
 * second finger raises maxPointers and seeds the scroll centroid, and moves either scroll or move
 * the pointer. The final up chooses between releasing a held button, a right click and a left
 * click, and every event goes to the state's sink.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.input.InputSink;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.core.Axis;
import org.velratra.remote.core.AxisSource;
import org.velratra.remote.core.Button;
import org.velratra.remote.core.InputEvent;

/**
 * Touch layer over the stream. Touches are moved into the surface's coordinates and
 * handled with the {@link TouchpadState}: one finger moves the pointer (relative in
 * trackpad mode, to the touched point otherwise), a quick tap clicks, a two-finger
 * tap right-clicks and a two-finger drag scrolls with {@code AxisSource.FINGER}.
 */
public final class TrackpadView extends View {

    public final StreamActivity activity;

    public TrackpadView(StreamActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false on the down declines the whole gesture, so its later events never reach
        // this view.
        if (activity.disconnectedByUser || !activity.connected) return false;
        // While the overlay shows a card, touches are not forwarded.
        if (activity.overlay.getCard() != null) return false;

        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Asks for moves as they arrive rather than batched per frame, to cut pointer lag.
            requestUnbufferedDispatch(e);
        }

        MotionEvent me = MotionEvent.obtain(e);
        // The copy is offset into surface coordinates: with the surface left at 100, a touch at x
        // 150 becomes 50.
        me.offsetLocation(-(float) activity.surface.getLeft(), -(float) activity.surface.getTop());
        TouchpadState touch = activity.touch;
        int pointerCount = me.getPointerCount();
        InputSink sink = touch.sink;
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touch.downTime = me.getEventTime();
                touch.downX = me.getX();
                touch.downY = me.getY();
                touch.lastX = me.getX();
                touch.lastY = me.getY();
                touch.moved = false;
                touch.maxPointers = 1;
                touch.scrolling = false;
                if (touch.mode == TouchMode.Trackpad) {
                    // A touch shortly after a tap holds the left button for a drag.
                    if (me.getEventTime() - touch.lastTapTime < 250L) {
                        touch.leftHeld = true;
                        sink.send(new InputEvent.Button(Button.Left.INSTANCE, true));
                    }
                } else {
                    touch.moveAbsolute(me.getX(), me.getY());
                    sink.send(new InputEvent.Button(Button.Left.INSTANCE, true));
                    touch.leftHeld = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pointerCount >= 2) {
                    float cx = TouchpadState.centroidX(me);
                    float cy = TouchpadState.centroidY(me);
                    double dx = (cx - touch.scrollX) * touch.scale;
                    double dy = (cy - touch.scrollY) * touch.scale;
                    touch.scrollX = cx;
                    touch.scrollY = cy;
                    // Scrolling begins once the centroid is at least 12 px from the first finger's
                    // down point, then stays on until the gesture ends.
                    if (touch.scrolling || !((float) Math.hypot(cx - touch.downX, cy - touch.downY) < 12.0f)) {
                        touch.scrolling = true;
                        touch.moved = true;
                        // Deltas are negated: at scale 1, a centroid moving 10 px down sends
                        // vertical -10.
                        double vertical = -dy;
                        double horizontal = -dx;
                        if (vertical != 0.0 || horizontal != 0.0) {
                            sink.send(new InputEvent.Axis(AxisSource.FINGER, Axis.VERTICAL, vertical, 0, false, true));
                            sink.send(new InputEvent.Axis(AxisSource.FINGER, Axis.HORIZONTAL, horizontal, 0, false, false));
                        }
                    }
                } else {
                    float moveX = me.getX() - touch.lastX;
                    float moveY = me.getY() - touch.lastY;
                    // moved latches true after the finger strays more than 12 px from where it
                    // went down, which also rules the gesture out as a tap.
                    if ((float) Math.hypot(me.getX() - touch.downX, me.getY() - touch.downY) > 12.0f) {
                        touch.moved = true;
                    }
                    // maxPointers of 1 means no second finger joined, so lifting one finger after
                    // a scroll does not move the pointer.
                    if (touch.moved && touch.maxPointers == 1) {
                        if (touch.mode == TouchMode.Trackpad) {
                            double dx = moveX * touch.scale;
                            double dy = moveY * touch.scale;
                            // At scale 1, a 10 px move sends 16 as the first pair and the unscaled
                            // 10 as the second.
                            sink.send(new InputEvent.PointerRel(dx * 1.6, dy * 1.6, dx, dy));
                        } else {
                            touch.moveAbsolute(me.getX(), me.getY());
                        }
                    }
                }
                touch.lastX = me.getX();
                touch.lastY = me.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touch.scrolling) {
                    touch.endScroll();
                }
                // A tap needs no movement, under 200 ms, and an up rather than a cancel.
                boolean tap = !touch.moved && me.getEventTime() - touch.downTime < 200L
                        && me.getActionMasked() == MotionEvent.ACTION_UP;
                // A held left button is only released here, so tap-drag and absolute touches end
                // with no extra click.
                if (touch.leftHeld) {
                    sink.send(new InputEvent.Button(Button.Left.INSTANCE, false));
                    touch.leftHeld = false;
                } else if (tap && touch.maxPointers == 2) {
                    Button.Right right = Button.Right.INSTANCE;
                    sink.send(new InputEvent.Button(right, true));
                    sink.send(new InputEvent.Button(right, false));
                } else if (tap && touch.maxPointers == 1 && touch.mode == TouchMode.Trackpad) {
                    Button.Left left = Button.Left.INSTANCE;
                    sink.send(new InputEvent.Button(left, true));
                    sink.send(new InputEvent.Button(left, false));
                    touch.lastTapTime = me.getEventTime();
                }
                touch.maxPointers = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                touch.maxPointers = Math.max(touch.maxPointers, pointerCount);
                // A second finger ends any held left press and starts the scroll centroid here, so
                // the first scroll delta is measured from this point.
                if (pointerCount == 2) {
                    if (touch.leftHeld) {
                        sink.send(new InputEvent.Button(Button.Left.INSTANCE, false));
                        touch.leftHeld = false;
                    }
                    touch.scrollX = TouchpadState.centroidX(me);
                    touch.scrollY = TouchpadState.centroidY(me);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // pointerCount still counts the lifting finger, so 2 means one finger is left and
                // the scroll ends.
                if (pointerCount == 2 && touch.scrolling) {
                    touch.endScroll();
                }
                break;
            }
        }
        me.recycle();
        return true;
    }
}
