/*
 * Bound to one node number. Running it stores that number as the manager's nodeId and saves, but
 * only when the current and the new value differ.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Selects a node on the [SyraNixManager]. */
public final class SelectNodeAction implements Function0<Unit> {
    public final SyraNixMenu dialog;
    public final int value;

    public SelectNodeAction(SyraNixMenu dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        SyraNixManager state = this.dialog.manager;
        // Boxed to Integer because nodeId holds an object that may be null, and the same object is
        // passed to Intrinsics.areEqual.
        Integer num = this.value;
        if (!Intrinsics.areEqual(state.nodeId, num)) {
            state.nodeId = num;
            state.save();
        }
        return Unit.INSTANCE;
    }
}
