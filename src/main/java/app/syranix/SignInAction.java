/*
 * Runs one sign-in dialog action chosen by index. Index 0 cancels the dialog's coroutine scope and
 * 1 closes the dialog. Index 2 resends a code to the stored email, 3 clears the error and goes
 * back to the email step, and any other index closes the dialog and runs onDone.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SignInAction implements Function0<Unit> {

    public final int index;

    public final SignInDialog dialog;

    public SignInAction(SignInDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                CoroutineScopeKt.cancel(this.dialog.coroutineScope, null);
                return Unit.INSTANCE;
            case 1:
                this.dialog.dismiss();
                // When dismissing is disabled, closing also runs onBack.
                if (this.dialog.dismissDisabled) {
                    this.dialog.onBack.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                this.dialog.requestCode(this.dialog.email, true);
                return Unit.INSTANCE;
            case 3:
                this.dialog.errorCode = null;
                SignInDialog.showEmailStep(this.dialog);
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                this.dialog.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
