/*
 * Keeps a view in step with the email field: it is enabled and fully opaque only while the text
 * has an @ after its first character and the dialog is not sending.
 */
package app.syranix;


import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class EmailTextWatcher implements TextWatcher {

    public final TextView textView;

    public final EditText editText;

    public final SignInDialog dialog;

    public EmailTextWatcher(TextView textView, EditText editText, SignInDialog signInDialog) {
        this.textView = textView;
        this.editText = editText;
        this.dialog = signInDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is the same test the editor action listener uses, so the view's state matches when
        // the keyboard action works.
        textView.setEnabled(this.editText.getText().toString().indexOf('@') > 0 && !this.dialog.sending);
        // A disabled view is drawn at half opacity.
        textView.setAlpha(textView.isEnabled() ? 1.0f : 0.5f);
    }
}
