package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppUtils;
import kotlin.Pair;
import org.velratra.remote.StreamActivity;

/**
 * Touch listener for the draggable menu button.
 *
 * A tap without a drag opens the menu, a drag moves the button. On release the
 * position is stored as a fraction of the allowed bounds, and a release within
 * 24dp of an edge docks the button to the nearest such edge.
 * A drag starts once the finger moves beyond {@code ViewConfiguration.getScaledTouchSlop}.
 *
 * Edge ids: 0 not docked, 1 left, 2 right, 3 top, 4 bottom.
 */
public final class MenuDragListener implements View.OnTouchListener {

    public final StreamActivity activity;

    public MenuDragListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The touch point is moved into the root view's screen frame so the start point, the drag
        // positions and the menu bounds all use the same origin.
        int[] root = new int[2];
        activity.root.getLocationOnScreen(root);
        float rawX = event.getRawX() - root[0];
        float rawY = event.getRawY() - root[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Cancels any running settle animation so it cannot overwrite the translation the
                // drag sets.
                v.animate().cancel();
                activity.menuDragStartX = rawX;
                activity.menuDragStartY = rawY;
                activity.menuDragging = false;
                // A docked button is grabbed at its center instead of where the finger landed.
                boolean half = activity.menuEdge != 0;
                if (half) {
                    activity.menuDragOffset = activity.kit.dpToPxFloat(44) / 2;
                    activity.menuDragLimit = activity.kit.dpToPxFloat(44) / 2;
                } else {
                    // The grab point is the finger's position inside the button, so the button
                    // does not jump under the finger when a drag starts.
                    activity.menuDragOffset = event.getX();
                    activity.menuDragLimit = event.getY();
                }
                v.setPressed(true);
                // Keeps a scrolling parent from taking over the gesture once the finger moves.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Movement up to the touch slop still counts as a tap; the check runs only until a
                // drag starts.
                if (!activity.menuDragging &&
                        Math.hypot(rawX - activity.menuDragStartX, rawY - activity.menuDragStartY) >
                                android.view.ViewConfiguration.get(activity).getScaledTouchSlop()) {
                    activity.menuDragging = true;
                    v.setPressed(false);
                    // A drag undocks the button.
                    if (activity.menuEdge != 0) {
                        activity.menuEdge = 0;
                        activity.menuButton.setImageAlpha(255);
                        v.invalidate();
                    }
                    v.animate().scaleX(1.12f).scaleY(1.12f).alpha(1f)
                            .translationZ(activity.kit.dpToPxFloat(8)).setDuration(100).start();
                }
                if (activity.menuDragging) {
                    RectF clamp = activity.getMenuBounds();
                    // The button's top-left follows the finger minus the grab offset and is
                    // clamped to the menu bounds on both axes.
                    v.setTranslationX(AppUtils.coerceInRange(rawX - activity.menuDragOffset, clamp.left, clamp.right));
                    v.setTranslationY(AppUtils.coerceInRange(rawY - activity.menuDragLimit, clamp.top, clamp.bottom));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                v.setPressed(false);
                if (activity.menuDragging) {
                    RectF mb = activity.getMenuBounds();
                    float cx = activity.menuButton.getTranslationX();
                    float cy = activity.menuButton.getTranslationY();
                    // Example: bounds left 100 and width 800 with cx 300 store 0.25. A zero-width
                    // or zero-height range stores 0 rather than dividing by zero.
                    activity.menuX = mb.width()  > 0 ? AppUtils.coerceInRange((cx - mb.left) / mb.width()  , 0f, 1f) : 0f;
                    activity.menuY = mb.height() > 0 ? AppUtils.coerceInRange((cy - mb.top ) / mb.height(), 0f, 1f) : 0f;
                    // A release near an edge docks to the closest one; elsewhere the button stays undocked.
                    float snap = activity.kit.dpToPxFloat(24);
                    // Distances from the button's translation to each bound, paired with the edge
                    // id used for menuEdge.
                    List<Pair<Integer, Float>> edges = java.util.Arrays.asList(
                            new Pair<>(1, cx - mb.left),
                            new Pair<>(2, mb.right - cx),
                            new Pair<>(3, cy - mb.top),
                            new Pair<>(4, mb.bottom - cy));
                    ArrayList<Pair<Integer, Float>> inSnapRange = new ArrayList<>();
                    for (Pair<Integer, Float> edge : edges) {
                        // Strictly less than 24dp, so a release exactly 24dp away does not dock.
                        if (edge.getSecond() < snap) {
                            inSnapRange.add(edge);
                        }
                    }
                    Iterator<Pair<Integer, Float>> iterator = inSnapRange.iterator();
                    Pair<Integer, Float> closest;
                    if (!iterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = iterator.next();
                        float closestDistance = closest.getSecond();
                        while (iterator.hasNext()) {
                            Pair<Integer, Float> candidate = iterator.next();
                            float distance = candidate.getSecond();
                            // The closest edge is replaced only by a strictly smaller distance, so
                            // on a tie the edge listed first wins (left, right, top, bottom).
                            if (Float.compare(closestDistance, distance) > 0) {
                                closest = candidate;
                                closestDistance = distance;
                            }
                        }
                    }
                    activity.menuEdge = closest != null ? closest.getFirst() : 0;
                    // The new edge is saved before the animation starts.
                    activity.saveMenuPosition();
                    activity.animateMenuButton(true, null);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Tapping a docked button undocks it.
                    if (activity.menuEdge != 0) {
                        activity.menuEdge = 0;
                        activity.saveMenuPosition();
                        activity.animateMenuButton(true, new ActionRunnable(activity, 0));
                    } else {
                        // A plain tap with no drag opens the menu.
                        activity.showMenu(v);
                    }
                }
                // Runs on both up and cancel, so the next down always starts as a tap. A cancel
                // without a drag only clears the pressed state.
                activity.menuDragging = false;
                break;
            }
        }
        // Consuming every action, including the down, is what keeps the rest of the gesture coming
        // to this listener.
        return true;
    }
}
