/*
 * Activity callbacks that act only on resume. While the UpdateManager is awaiting permission and
 * the platform reports that this app may request package installs, each activity resume calls
 * installUpdate. The check repeats on every resume for as long as awaitingPermission stays true.
 * Every other lifecycle callback is empty.
 */
package app.syranix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class UpdateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final UpdateManager manager;

    public UpdateLifecycleCallbacks(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume a pending install once the user has allowed installs from this app
        if (manager.awaitingPermission && manager.app.getPackageManager().canRequestPackageInstalls()) {
            manager.installUpdate();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
