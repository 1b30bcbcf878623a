package app.ui;

import app.callback.Action;

/**
 * Pairing actions. Modes 0 and default close the dialog, reporting no device and no trust. Mode 1
 * clears the entry for another try.
 */
public final class ResetListener implements Action {
    public final PairingDialog owner;
    public final int mode;

    public ResetListener(PairingDialog pairingDialog, int i) {
        this.mode = i;
        this.owner = pairingDialog;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                PairingDialog pairingDialog = this.owner;
                pairingDialog.dismiss();
                pairingDialog.owner.setTrusted(null, Boolean.FALSE);
                return a.n_2.a;
            case 1:
                PairingDialog pairingDialog2 = this.owner;
                // ready is cleared so a new six-digit code triggers a fresh check.
                pairingDialog2.code = "";
                pairingDialog2.ready = false;
                pairingDialog2.setCode("");
                pairingDialog2.pairState = IdleState.INSTANCE;
                pairingDialog2.rebuildContent();
                pairingDialog2.focusInput();
                return a.n_2.a;
            default:
                PairingDialog pairingDialog3 = this.owner;
                pairingDialog3.dismiss();
                pairingDialog3.owner.setTrusted(null, Boolean.FALSE);
                return a.n_2.a;
        }
    }
}
