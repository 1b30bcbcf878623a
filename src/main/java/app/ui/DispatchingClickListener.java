package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener whose {@code kind} selects what to do with {@code callee}:
 * run a view action with the clicked view, focus the pairing dialog's input,
 * open the language picker, or cancel a {@link SheetDialog} that is not pinned.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object callee;

    /**
     * callee must have the type its kind expects. Any kind other than 0 to 2 must be a
     * SheetDialog; a mismatch throws ClassCastException on click.
     */
    public DispatchingClickListener(int kind, Object callee) {
        this.kind = kind;
        this.callee = callee;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((Function1) callee).invoke(v);
                break;
            case 1:
                ((PairingDialog) callee).focusInput();
                break;
            case 2:
                ((ServerSettingsDialog) callee).showLanguagePicker();
                break;
            default:
                SheetDialog sheet = (SheetDialog) callee;
                // The dialog is cancelled only while its pinned flag is false.
                if (!sheet.pinned) sheet.cancel();
                break;
        }
    }
}
