/*
 * Bound to one node number. Running it stores that number as the manager's nodeId and saves, but
 * only when m.e_2.a returns false for the current and the new value.
 */
package app.syranix;

/** Selects a node on the [SyraNixManager]. */
public final class SetValueAction implements l.a_2 {
    public final SyraNixMenu dialog;
    public final int value;

    public SetValueAction(SyraNixMenu dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public final Object a() {
        SyraNixManager state = this.dialog.model;
        // Boxed to Integer because nodeId holds an object that may be null, and the same object is
        // passed to m.e_2.a.
        Integer num = this.value;
        if (!m.e_2.a(state.nodeId, num)) {
            state.nodeId = num;
            state.save();
        }
        return a.n_2.a;
    }
}
