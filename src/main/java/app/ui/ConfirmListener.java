package app.ui;

import org.velratra.remote.core.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.AppUtils;

/**
 * Pairing answer buttons. state must be a PairedState; kind 0 records the device as untrusted, any
 * other kind as trusted.
 */
public final class ConfirmListener implements Function0<Unit> {
    public final PairingDialog dialog;
    public final AppUtils state;
    public final int kind;

    public ConfirmListener(PairingDialog pairingDialog, AppUtils pairingState, int i) {
        this.kind = i;
        this.dialog = pairingDialog;
        this.state = pairingState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Device device = ((PairedState) this.state).device;
                PairingDialog pairingDialog = this.dialog;
                // The dialog is dismissed before the owner is told the result.
                pairingDialog.dismiss();
                pairingDialog.owner.invoke(device, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Device device2 = ((PairedState) this.state).device;
                PairingDialog pairingDialog2 = this.dialog;
                pairingDialog2.dismiss();
                pairingDialog2.owner.invoke(device2, Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
