package app.ui;

import android.view.View;

import app.util.Action;

/**
 * Click listener that runs its action; {@code kind} tells the places it is used apart.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int   kind;
    public final Action target;

    public IndexedClickListener(Action action, int kind) {
        this.kind   = kind;
        this.target = action;
    }

    /**
     * Every click runs target exactly once, whatever kind is.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> target.run();
            case 1 -> target.run();
            case 2 -> target.run();
            default -> target.run();
        }
    }
}
