/*
 * Focus listener that refreshes the pairing dialog's views each time the watched view gains or
 * loses focus.
 */
package app.ui;

import android.view.View;

public final class CodeFocusListener implements View.OnFocusChangeListener {
    public final PairingDialog owner;

    public CodeFocusListener(PairingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.owner.updateViews();
    }
}
