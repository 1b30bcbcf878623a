package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs its action; {@code kind} tells the places it is used apart.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int   kind;
    public final Function0 target;

    public IndexedClickListener(Function0 action, int kind) {
        this.kind   = kind;
        this.target = action;
    }

    /**
     * Every click runs target exactly once, whatever kind is.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> target.invoke();
            case 1 -> target.invoke();
            case 2 -> target.invoke();
            default -> target.invoke();
        }
    }
}
