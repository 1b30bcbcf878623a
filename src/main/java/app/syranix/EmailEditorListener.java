/*
 * Handles the email field's editor action by asking the sign-in dialog to request a code.
 */
package app.syranix;


import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EmailEditorListener implements TextView.OnEditorActionListener {

    public final SignInDialog dialog;

    public final EditText editText;

    public EmailEditorListener(SignInDialog signInDialog, EditText editText) {
        this.dialog = signInDialog;
        this.editText = editText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // indexOf('@') > 0 needs an @ after at least one character, so "@x" is ignored; the
        // sending flag blocks a second request.
        if (editText.getText().toString().indexOf('@') > 0 && !this.dialog.sending) {
            this.dialog.requestCode(editText.getText().toString(), false);
        }
        // Returns true even when nothing was sent.
        return true;
    }
}
