/*
 * Holds the four arguments renderUpdateSection needs, so the update row can be rebuilt whenever
 * UpdateManager calls its listeners. UpdateAttachListener adds and removes this same instance as
 * the view attaches and detaches.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.widget.LinearLayout;

import app.kit.ViewFactory;

/**
 * Re-renders the version/status line + Install button ([UpdateUi.renderUpdateSection]);
 * registered as an [UpdateManager] listener.
 */
public final class RenderUpdateTask implements Function0<Unit> {
    public final LinearLayout layout;
    public final UpdateManager manager;
    public final Activity activity;
    public final ViewFactory kit;

    public RenderUpdateTask(LinearLayout layout, UpdateManager manager, Activity activity, ViewFactory kit) {
        this.layout = layout;
        this.manager = manager;
        this.activity = activity;
        this.kit = kit;
    }

    @Override
    public final Unit invoke() {
        UpdateUi.renderUpdateSection(this.layout, this.manager, this.activity, this.kit);
        return Unit.INSTANCE;
    }
}
