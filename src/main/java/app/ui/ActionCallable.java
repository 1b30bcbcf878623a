package app.ui;

import android.content.Intent;

import app.util.n_2;
import app.syranix.SignInDialog;
import app.syranix.UpdateUi;
import l.a_2;
import org.velratra.remote.MainActivity;

/**
 * Runs one MainActivity action chosen by id. Ids above 6 show the update UI, and every branch
 * returns the unit value.
 */
public final class ActionCallable implements a_2 {
    public final int id;
    public final MainActivity activity;

    public ActionCallable(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        n_2 unit = n_2.a;
        MainActivity mainActivity = this.activity;
        switch (this.id) {
            case 0:
                mainActivity.rebuildBanner();
                return unit;
            case 1:
                mainActivity.rebuildBanner();
                return unit;
            case 2:
                // deferIntent is cleared before continueStartup so startup can set it again. The
                // launch intent is handled only if the flag stays false and a client exists.
                mainActivity.deferIntent = false;
                mainActivity.continueStartup();
                if (mainActivity.client != null && !mainActivity.deferIntent) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleIntent(intent);
                    }
                }
                return unit;
            case 3:
                // Handles the pending launch intent once a client exists, without rerunning
                // startup.
                mainActivity.deferIntent = false;
                if (mainActivity.client != null) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleIntent(intent);
                    }
                }
                return unit;
            case 4:
                mainActivity.refresh();
                return unit;
            case 5:
                mainActivity.refresh();
                return unit;
            case 6:
                new SignInDialog(mainActivity).show();
                return unit;
            default:
                UpdateUi.show(mainActivity);
                return unit;
        }
    }
}
