package app.ui;

import android.content.DialogInterface;

import java.util.Collection;

import app.callback.Action;
import app.core.ScopeCancellation;
import app.core.ScopeJob;
import app.core.AppScope;
import app.syranix.SyraNixManager;
import app.syranix.TrackedDialog;

/**
 * One dismiss handler for several dialogs: kind 0 is a PairingDialog, kind 1 a
 * ServerSettingsDialog, any other kind a TrackedDialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final SheetDialog target;
    public final int kind;

    public DismissListener(SheetDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {

        case 0: {
            PairingDialog pairingDialog = (PairingDialog) this.target;
            // The pairing job is cancelled before its scope, so no check keeps running for a
            // closed dialog.
            ScopeJob scopeJob = pairingDialog.scope;
            if (scopeJob != null)
                scopeJob.cancel(new ScopeCancellation(scopeJob.getMessage(), null, scopeJob));
            AppScope.cancel(pairingDialog.stateHolder);
            break;
        }

        case 1: {
            ServerSettingsDialog serverSettingsDialog = (ServerSettingsDialog) this.target;
            SyraNixManager syraNixManager = serverSettingsDialog.routeManager;
            ServerDialogTask serverDialogTask = serverSettingsDialog.serverTask;
            // The listener is unregistered before the scope is cancelled, so the route manager
            // stops calling into this dialog.
            syraNixManager.listeners.remove(serverDialogTask);
            AppScope.cancel(serverSettingsDialog.scope);
            break;
        }

        default: {
            // Removes the dialog from the static open set, then runs its optional dismiss
            // callback.
            Collection collection = TrackedDialog.openDialogs;
            TrackedDialog trackedDialog = (TrackedDialog) this.target;
            collection.remove(trackedDialog);
            Action action = trackedDialog.onDismissAction;
            if (action != null)
                action.run();
            break;
        }
        }
    }
}
