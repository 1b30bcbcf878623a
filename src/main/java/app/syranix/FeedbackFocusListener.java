/*
 * Forwards focus changes of the message field to FeedbackDialog.updateFieldBackground, which
 * switches between the focused outline and the plain rounded background.
 */
package app.syranix;

import android.view.View;
import android.widget.EditText;

/** Tints the message field's border as it focuses/blurs. */
public final class FeedbackFocusListener implements View.OnFocusChangeListener {
    public final FeedbackDialog dialog;
    public final EditText field;

    public FeedbackFocusListener(FeedbackDialog dialog, EditText field) {
        this.dialog = dialog;
        this.field = field;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.dialog.updateFieldBackground(this.field, hasFocus);
    }
}
