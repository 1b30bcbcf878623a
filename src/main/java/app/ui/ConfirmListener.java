package app.ui;

import org.velratra.remote.core.Device;

import app.callback.Action;
import app.util.AppUtils;

/**
 * Pairing answer buttons. state must be a PairedState; kind 0 records the device as untrusted, any
 * other kind as trusted.
 */
public final class ConfirmListener implements Action {
    public final PairingDialog dialog;
    public final AppUtils state;
    public final int kind;

    public ConfirmListener(PairingDialog pairingDialog, AppUtils pairingState, int i) {
        this.kind = i;
        this.dialog = pairingDialog;
        this.state = pairingState;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                Device device = ((PairedState) this.state).device;
                PairingDialog pairingDialog = this.dialog;
                // The dialog is dismissed before the owner is told the result.
                pairingDialog.dismiss();
                pairingDialog.owner.setTrusted(device, Boolean.FALSE);
                return a.n_2.a;
            default:
                Device device2 = ((PairedState) this.state).device;
                PairingDialog pairingDialog2 = this.dialog;
                pairingDialog2.dismiss();
                pairingDialog2.owner.setTrusted(device2, Boolean.TRUE);
                return a.n_2.a;
        }
    }
}
