/*
 * One Function1 class whose index picks one of five MainActivity callbacks: 0 opens the pair
 * dialog, 1 opens server settings, 2 reacts to remote events, 3 applies window insets, and any
 * other index stores a newly connected client. Each branch casts the argument to the type that
 * callback receives, so pairing an index with the wrong kind of argument throws a
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import org.velratra.remote.App;
import org.velratra.remote.MainActivity;
import org.velratra.remote.core.RemoteClient;
import org.velratra.remote.core.RemoteEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Handles button clicks, remote events, window insets and the connected client for the activity. */
public final class MainEventHandler implements Function1<Object, Unit> {
    public final int index;
    public final MainActivity activity;

    public MainEventHandler(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object arg) {
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                mainActivity.showPairDialog();
                return unit;
            case 1:
                View noticeButton = (View) arg;
                Intrinsics.checkNotNullParameter(noticeButton, "it");
                App app = mainActivity.app;
                // app is a late-initialised property, so reading it before the activity sets it
                // throws instead of passing null on.
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // The dialog is shown first and then stored as the activity's activeDialog.
                ServerSettingsDialog settings = new ServerSettingsDialog(mainActivity, app.getPrefs(), null, false);
                settings.show();
                mainActivity.activeDialog = settings;
                return unit;
            case 2:
                RemoteEvent remoteEvent = (RemoteEvent) arg;
                Intrinsics.checkNotNullParameter(remoteEvent, "e");
                // Only presence changes and revocations refresh the device list; every other event
                // is ignored.
                if ((remoteEvent instanceof RemoteEvent.Presence) || (remoteEvent instanceof RemoteEvent.Revoked)) {
                    mainActivity.refreshDevices();
                }
                return unit;
            case 3:
                ScreenInsets insets = (ScreenInsets) arg;
                Intrinsics.checkNotNullParameter(insets, "i");
                Rect bounds = insets.combined();
                View column = mainActivity.column;
                // column is late-initialised, so insets that arrive before the activity sets it
                // throw.
                if (column == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("column");
                    throw null;
                }
                // The left, top and right insets become padding on the column. The bottom padding
                // stays 0 because the bottom inset is stored in bottomInset instead.
                column.setPadding(bounds.left, bounds.top, bounds.right, 0);
                // Content is rebuilt only when the bottom inset changes: going from 0 to 48
                // rebuilds, while a second 48 does not.
                if (mainActivity.bottomInset != bounds.bottom) {
                    mainActivity.bottomInset = bounds.bottom;
                    mainActivity.rebuildContent();
                }
                return unit;
            default:
                RemoteClient client = (RemoteClient) arg;
                Intrinsics.checkNotNullParameter(client, "it");
                // The connection is stored before refreshDevices runs. The launch intent's server
                // link is handled only while firstRunDialogShown is false.
                mainActivity.client = client;
                mainActivity.refreshDevices();
                if (!mainActivity.firstRunDialogShown) {
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        mainActivity.handleServerLink(intent);
                    }
                }
                return unit;
        }
    }
}
