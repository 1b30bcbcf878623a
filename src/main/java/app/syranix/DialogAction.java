package app.syranix;

/**
 * Runs one of several actions on a SignInDialog, chosen by index; any index above 3 falls to the
 * default.
 */
public final class DialogAction implements l.a_2 {

    public final int index;

    public final SignInDialog dialog;

    public DialogAction(SignInDialog signInDialog, int i) {
        this.index = i;
        this.dialog = signInDialog;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                r.r_2.b(this.dialog.coroutineScope);
                return a.n_2.a;
            case 1:
                this.dialog.dismiss();
                // onBack runs only when dismissDisabled is set.
                if (this.dialog.dismissDisabled) {
                    this.dialog.onBack.a();
                }
                return a.n_2.a;
            case 2:
                this.dialog.requestCode(this.dialog.email, true);
                return a.n_2.a;
            case 3:
                // Cleared before showing the email step so no stale error carries back.
                this.dialog.errorCode = null;
                SignInDialog.showEmailStep(this.dialog);
                return a.n_2.a;
            default:
                this.dialog.dismiss();
                this.dialog.onDone.a();
                return a.n_2.a;
        }
    }
}
