/*
 * Wraps one of several StreamActivity actions as a Kotlin no-argument function, chosen by the kind
 * given at construction, so one class can serve as different callbacks. Kind 0 opens the menu from
 * menuButton, 1 finishes the activity, 2 calls reconnect(false), and every other value calls
 * reconnect(true); invoke always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.velratra.remote.StreamActivity;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final StreamActivity activity;

    public ActionRunnable(StreamActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        StreamActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CornerIndicatorButton menuButton = activity.menuButton;
                if (menuButton != null) {
                    activity.showMenu(menuButton);
                    return unit;
                }
                // If menuButton is still unset, this throws Kotlin's uninitialized-property
                // exception and the menu is not shown.
                Intrinsics.throwUninitializedPropertyAccessException("menuButton");
                throw null;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                activity.reconnect(false);
                break;
            }
            default: {
                activity.reconnect(true);
                break;
            }
        }
        return unit;
    }
}
