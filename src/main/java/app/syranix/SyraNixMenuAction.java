/*
 * Callback for three route-menu actions, chosen by kind: 0 calls the menu's host, 1 clears the
 * selected node, and any other value dismisses the menu.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Taps in the route menu: run the host callback, switch to Auto (no node), and dismiss. */
public final class SyraNixMenuAction implements Function0<Unit> {
    public final int kind;
    public final SyraNixMenu dialog;

    public SyraNixMenuAction(SyraNixMenu dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.dialog.onDismissed.invoke();
                return Unit.INSTANCE;
            case 1:
                SyraNixManager state = this.dialog.manager;
                // nodeId is cleared and saved only when one is set; otherwise nothing is written.
                if (!Intrinsics.areEqual(state.nodeId, null)) {
                    state.nodeId = null;
                    state.save();
                }
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
