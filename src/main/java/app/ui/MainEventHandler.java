package app.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import org.velratra.remote.App;
import org.velratra.remote.MainActivity;
import org.velratra.remote.core.RemoteClient;
import org.velratra.remote.core.RemoteEvent;

/** Handles button clicks, remote events, window insets and the connected client for the activity. */
public final class MainEventHandler implements l.l_2 {
    public final int index;
    public final MainActivity activity;

    public MainEventHandler(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object e(Object obj) {
        MainActivity mainActivity = this.activity;
        a.n_2 unit = a.n_2.a;
        // index selects the role: 0 is the pair button, 1 the notice button, 2 a remote event, 3
        // window insets, and any other value the connected client.
        switch (this.index) {
            case 0:
                View view = (View) obj;
                int i = MainActivity.INITIAL_REQUEST;
                m.e_2.e("it", view);
                mainActivity.showPairDialog();
                return unit;
            case 1:
                View view2 = (View) obj;
                int i2 = MainActivity.INITIAL_REQUEST;
                m.e_2.e("it", view2);
                App app = mainActivity.app;
                // A null app or column ends the call here, because throw null raises a
                // NullPointerException.
                if (app == null) {
                    m.e_2.g("app");
                    throw null;
                }
                DialogNotice dialogNotice = new DialogNotice(mainActivity, app.viewFactory(), null, false, 4);
                dialogNotice.show();
                // The dialog is kept on the activity as the active dialog once shown.
                mainActivity.activeDialog = dialogNotice;
                return unit;
            case 2:
                RemoteEvent remoteEvent = (RemoteEvent) obj;
                int i3 = MainActivity.INITIAL_REQUEST;
                m.e_2.e("e", remoteEvent);
                // Only presence and revocation events trigger a device refresh; all other events
                // are ignored.
                if ((remoteEvent instanceof RemoteEvent.Presence) || (remoteEvent instanceof RemoteEvent.Revoked)) {
                    mainActivity.refreshDevices();
                }
                return unit;
            case 3:
                BoundsProvider boundsProvider = (BoundsProvider) obj;
                int i4 = MainActivity.INITIAL_REQUEST;
                m.e_2.e("i", boundsProvider);
                Rect bounds = boundsProvider.getBounds();
                View view3 = mainActivity.column;
                if (view3 == null) {
                    m.e_2.g("column");
                    throw null;
                }
                // The bottom inset is not applied as padding. It is stored, and content is rebuilt
                // only when the value changes, so a repeated inset with the same value causes no
                // rebuild.
                view3.setPadding(bounds.left, bounds.top, bounds.right, 0);
                if (mainActivity.bottomInset != bounds.bottom) {
                    mainActivity.bottomInset = bounds.bottom;
                    mainActivity.rebuildContent();
                }
                return unit;
            default:
                RemoteClient client = (RemoteClient) obj;
                int i5 = MainActivity.INITIAL_REQUEST;
                m.e_2.e("it", client);
                // The connection is stored before refreshDevices runs. The launch intent's server
                // link is handled only while languageDialogShown is false.
                mainActivity.connection = client;
                mainActivity.refreshDevices();
                if (!mainActivity.languageDialogShown) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleServerLink(intent);
                    }
                }
                return unit;
        }
    }
}
