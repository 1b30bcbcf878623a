/*
 * Runs the server-link submit action when the keyboard's Go action fires. It reports the event
 * handled only then, so every other action id falls through to the TextView's own handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ServerLinkEditorListener implements TextView.OnEditorActionListener {
    public final ServerLinkSubmit submitAction;

    public ServerLinkEditorListener(ServerLinkSubmit submitAction) {
        this.submitAction = submitAction;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_GO) {
            this.submitAction.invoke();
            result = true;
        }
        return result;
    }
}
