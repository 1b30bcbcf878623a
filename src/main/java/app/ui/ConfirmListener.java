package app.ui;

import org.velratra.remote.core.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.AppUtils;

/**
 * Pairing answer buttons. state must be a PairedState; kind 0 (Done) reports the device without
 * connecting, any other kind (Connect now) asks to connect to it.
 */
public final class ConfirmListener implements Function0<Unit> {
    public final PairingDialog dialog;
    public final AppUtils state;
    public final int kind;

    public ConfirmListener(PairingDialog dialog, AppUtils pairingState, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.state = pairingState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                Device device = ((PairedState) this.state).device;
                PairingDialog dialog = this.dialog;
                // The dialog is dismissed before the owner is told the result.
                dialog.dismiss();
                dialog.owner.invoke(device, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Device device = ((PairedState) this.state).device;
                PairingDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.owner.invoke(device, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
