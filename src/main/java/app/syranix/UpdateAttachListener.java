/*
 * Ties the update listener to the view's window attachment. On attach it registers the render
 * callback and refreshes the row and the auto-update switch; on detach it removes the callback.
 * All references are fixed at construction.
 */
package app.syranix;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.kit.ViewFactory;

/** Wires the listener into the [UpdateManager] only while the view is attached to the window. */
public final class UpdateAttachListener implements View.OnAttachStateChangeListener {
    public final UpdateManager manager;
    public final RenderUpdateTask listener;
    public final Switch toggle;
    public final LinearLayout layout;
    public final Activity activity;
    public final ViewFactory kit;

    public UpdateAttachListener(UpdateManager manager, RenderUpdateTask listener, Switch toggle, LinearLayout layout, Activity activity, ViewFactory kit) {
        this.manager = manager;
        this.listener = listener;
        this.toggle = toggle;
        this.layout = layout;
        this.activity = activity;
        this.kit = kit;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The listener must be the same instance later passed to remove, or detaching would leave
        // it registered.
        this.manager.listeners.add(this.listener);
        // Rendering right away shows the current state without waiting for the next listener call,
        // and the switch is synced from autoUpdates at the same time.
        UpdateUi.renderUpdateSection(this.layout, this.manager, this.activity, this.kit);
        this.toggle.setChecked(this.manager.autoUpdates);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // After removal, UpdateManager no longer rebuilds this layout while it is off the window.
        this.manager.listeners.remove(this.listener);
    }
}
