package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pairing actions. Modes 0 and default close the dialog, reporting no device and no connect. Mode 1
 * clears the entry for another try.
 */
public final class ResetListener implements Function0<Unit> {
    public final PairingDialog owner;
    public final int mode;

    public ResetListener(PairingDialog dialog, int mode) {
        this.mode = mode;
        this.owner = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                PairingDialog dialog = this.owner;
                dialog.dismiss();
                dialog.owner.invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                PairingDialog dialog = this.owner;
                // checkStarted is cleared so a new six-digit code triggers a fresh check.
                dialog.code = "";
                dialog.checkStarted = false;
                dialog.setCode("");
                dialog.pairState = IdleState.INSTANCE;
                dialog.rebuildContent();
                dialog.focusInput();
                return Unit.INSTANCE;
            }
            default: {
                PairingDialog dialog = this.owner;
                dialog.dismiss();
                dialog.owner.invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
