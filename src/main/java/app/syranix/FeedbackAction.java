/*
 * One callback type serves three feedback-dialog actions, chosen by kind. Kind 0 is the dialog's
 * dismiss action and cancels the scope. Kind 1 sends. Any other value dismisses.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

/** Actions of the feedback dialog: cancel its scope on dismiss, send, and close. */
public final class FeedbackAction implements Function0<Unit> {
    public final int kind;
    public final FeedbackDialog dialog;

    public FeedbackAction(FeedbackDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScopeKt.cancel(this.dialog.scope, null);
                return Unit.INSTANCE;
            case 1:
                // This check repeats the Send button's own rule, so a tap with an empty message or
                // with a send in flight is ignored.
                if (dialog.sendButton.isEnabled()) {
                    dialog.errorView.setVisibility(View.GONE);
                    // sending is set before updateSendEnabled, so the button is disabled before
                    // SendFeedbackTask is started in the dialog's scope.
                    dialog.sending = true;
                    dialog.updateSendEnabled();
                    BuildersKt.launch(dialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFeedbackTask(dialog, null));
                }
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
