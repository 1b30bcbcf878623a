/*
 * Dismiss handler shared by three dialogs, picked by kind, that releases what each dialog holds.
 * Pairing (0) cancels its discovery job and then its coroutine scope. Server settings (1) removes
 * its state listener from the SyraNix manager's listener collection and cancels its scope. Any
 * other kind removes a TrackedDialog from the static open-dialog collection and then runs its
 * optional dismiss action.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Collection;

import app.syranix.SyraNixManager;
import app.syranix.TrackedDialog;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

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
            Job pairingJob = pairingDialog.pairingJob;
            // pairingJob stays null unless a six-digit check was launched.
            if (pairingJob != null)
                pairingJob.cancel((CancellationException) null);
            CoroutineScopeKt.cancel(pairingDialog.scope, (CancellationException) null);
            break;
        }

        case 1: {
            ServerSettingsDialog settings = (ServerSettingsDialog) this.target;
            SyraNixManager syraNix = settings.getSyraNix();
            ServerDialogTask stateListener = settings.getStateListener();
            // Removing the listener stops the manager from calling back into the closed settings
            // dialog.
            syraNix.listeners.remove(stateListener);
            CoroutineScopeKt.cancel(settings.getScope(), (CancellationException) null);
            break;
        }

        default: {
            Collection openDialogs = TrackedDialog.openDialogs;
            TrackedDialog trackedDialog = (TrackedDialog) this.target;
            // The dialog leaves openDialogs before its action runs, so the action already sees it
            // as closed.
            openDialogs.remove(trackedDialog);
            Function0 action = trackedDialog.onDismissAction;
            if (action != null)
                action.invoke();
            break;
        }
        }
    }
}
