/*
 * One callback type serves three feedback-dialog actions, chosen by kind. Kind 0 is the dialog's
 * dismiss action and passes the scope to r.r_2.b. Kind 1 sends. Any other value dismisses.
 */
package app.syranix;

/** Actions of the feedback dialog: cancel its scope on dismiss, send, and close. */
public final class FeedbackAction implements l.a_2 {
    public final int kind;
    public final FeedbackDialog dialog;

    public FeedbackAction(FeedbackDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                r.r_2.b(this.dialog.scope);
                return a.n_2.a;
            case 1:
                FeedbackDialog dialog = this.dialog;
                // This check repeats the Send button's own rule, so a tap with an empty message or
                // with a send in flight is ignored.
                if (dialog.sendButton.isEnabled()) {
                    dialog.errorView.setVisibility(8);
                    // sending is set before updateSendEnabled, so the button is disabled before
                    // VerifyCodeTask is started in the dialog's scope.
                    dialog.sending = true;
                    dialog.updateSendEnabled();
                    r.r_2.i(dialog.scope, null, new VerifyCodeTask(dialog, null), 3);
                }
                return a.n_2.a;
            default:
                this.dialog.dismiss();
                return a.n_2.a;
        }
    }
}
