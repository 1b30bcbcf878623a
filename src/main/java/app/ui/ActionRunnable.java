package app.ui;

import app.util.n_2;
import l.a_2;
import m.e_2;
import org.velratra.remote.StreamActivity;

/**
 * kind picks the action: 0 opens the menu at menuButton, 1 closes the activity, 2 reconnects with
 * false, and any other value reconnects with true.
 */
public final class ActionRunnable implements a_2 {
    public final int kind;
    public final StreamActivity activity;

    public ActionRunnable(StreamActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        StreamActivity activity = this.activity;
        n_2 unit = n_2.a;
        switch (this.kind) {
            case 0: {
                MenuButton menuButton = activity.menuButton;
                // Only kind 0 returns here. The other kinds break out and return after the switch.
                if (menuButton != null) {
                    activity.showMenu(menuButton);
                    return unit;
                }
                e_2.g("menuButton");
                throw null;
            }
            case 1: {
                int flagLimit = StreamActivity.FLAG_LIMIT;
                activity.finish();
                break;
            }
            case 2: {
                int flagLimit = StreamActivity.FLAG_LIMIT;
                activity.reconnect(false);
                break;
            }
            default: {
                int flagLimit = StreamActivity.FLAG_LIMIT;
                activity.reconnect(true);
                break;
            }
        }
        return unit;
    }
}
