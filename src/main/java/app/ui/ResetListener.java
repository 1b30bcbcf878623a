package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pairing actions. Modes 0 and default close the dialog, reporting no device and no trust. Mode 1
 * clears the entry for another try.
 */
public final class ResetListener implements Function0<Unit> {
    public final PairingDialog owner;
    public final int mode;

    public ResetListener(PairingDialog pairingDialog, int i) {
        this.mode = i;
        this.owner = pairingDialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                PairingDialog pairingDialog = this.owner;
                pairingDialog.dismiss();
                pairingDialog.owner.invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                PairingDialog pairingDialog2 = this.owner;
                // ready is cleared so a new six-digit code triggers a fresh check.
                pairingDialog2.code = "";
                pairingDialog2.ready = false;
                pairingDialog2.setCode("");
                pairingDialog2.pairState = IdleState.INSTANCE;
                pairingDialog2.rebuildContent();
                pairingDialog2.focusInput();
                return Unit.INSTANCE;
            default:
                PairingDialog pairingDialog3 = this.owner;
                pairingDialog3.dismiss();
                pairingDialog3.owner.invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
