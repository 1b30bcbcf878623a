/*
 * Callback for three route-menu actions, chosen by kind: 0 calls the menu's host, 1 clears the
 * selected node, and any other value dismisses the menu.
 */
package app.syranix;

/** Taps in the route menu: run the host callback, switch to Auto (no node), and dismiss. */
public final class ConfigAction implements l.a_2 {
    public final int kind;
    public final SyraNixMenu dialog;

    public ConfigAction(SyraNixMenu dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.dialog.host.call();
                return a.n_2.a;
            case 1:
                SyraNixManager state = this.dialog.model;
                // nodeId is cleared and saved only when m.e_2.a(nodeId, null) returns false;
                // otherwise nothing is written.
                if (!m.e_2.a(state.nodeId, null)) {
                    state.nodeId = null;
                    state.save();
                }
                return a.n_2.a;
            default:
                this.dialog.dismiss();
                return a.n_2.a;
        }
    }
}
