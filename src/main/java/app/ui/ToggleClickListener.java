/*
 * Flips the target Switch on every click whatever kind holds; toggle goes through setChecked, so
 * the switch's own checked-change listener runs as well.
 */
package app.ui;

import android.view.View;
import android.widget.Switch;

public final class ToggleClickListener implements View.OnClickListener {

    public final int kind;
    public final Switch target;

    public ToggleClickListener(Switch target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> target.toggle();
            default -> target.toggle();
        }
    }
}
