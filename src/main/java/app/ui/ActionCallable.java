/*
 * Packages one of several MainActivity actions as a no-argument Kotlin function, chosen by an
 * integer id fixed at construction. Calling invoke switches on that id, runs the matching activity
 * method and returns Unit. The only activity state it touches directly is the firstRunDialogShown
 * flag, the client and the launch intent.
 */
package app.ui;

import android.content.Intent;

import app.syranix.SignInDialog;
import app.syranix.UpdateUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.velratra.remote.MainActivity;

public final class ActionCallable implements Function0<Unit> {
    public final int id;
    public final MainActivity activity;

    public ActionCallable(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // Ids 0 and 1 both rebuild the banner, and ids 4 and 5 both refresh devices. Any id
        // without a case, including negatives or values above 6, reaches the default branch.
        switch (this.id) {
            case 0:
                mainActivity.rebuildBanner();
                return unit;
            case 1:
                mainActivity.rebuildBanner();
                return unit;
            case 2:
                // firstRunDialogShown is cleared before showWelcomeDialog so startup can set it
                // again. The launch intent is handled only if the flag stays false and a client
                // exists.
                mainActivity.firstRunDialogShown = false;
                mainActivity.showWelcomeDialog();
                if (mainActivity.client != null && !mainActivity.firstRunDialogShown) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleServerLink(intent);
                    }
                }
                return unit;
            case 3:
                // Unlike case 2, no welcome dialog runs here, so with a client and a non-null
                // intent the link is always handled.
                mainActivity.firstRunDialogShown = false;
                if (mainActivity.client != null) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleServerLink(intent);
                    }
                }
                return unit;
            case 4:
                mainActivity.refreshDevices();
                return unit;
            case 5:
                mainActivity.refreshDevices();
                return unit;
            case 6:
                new SignInDialog(mainActivity).show();
                return unit;
            default:
                UpdateUi.showInstallPermissionDialog(mainActivity);
                return unit;
        }
    }
}
