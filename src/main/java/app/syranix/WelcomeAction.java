/*
 * Callback for the server-choice flow, chosen by kind. Kind 0 confirms the choice: it saves the
 * mode, notifies listeners, and then either opens sign-in for SyraNix or finishes for the own
 * server. Kind 1 reopens the choice screen, kind 2 ends the flow, and kind 3 and any other value
 * set the pending choice and redraw the options.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.widget.Toast;

import org.velratra.remote.R;

/**
 * Taps on the welcome / server-choice screen: continue with the chosen server, reopen the
 * welcome screen, finish after sign-in, and select SyraNix or the own server.
 */
public final class WelcomeAction implements Function0<Unit> {
    public final int kind;
    public final WelcomeDialog dialog;

    public WelcomeAction(WelcomeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                WelcomeDialog dialog = this.dialog;
                // The choice dialog is dismissed before the mode is saved, so the choice is final
                // from here on.
                dialog.dismiss();
                if (dialog.syraNix) {
                    SyraNixManager manager = dialog.manager;
                    manager.mode = RouteMode.SyraNix;
                    manager.save();
                    manager.notifyListeners();
                    // Account loading starts in the manager's scope before sign-in opens. The
                    // sign-in dialog receives new WelcomeActions of kind 1 and kind 2 bound to
                    // this dialog.
                    BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountLoadTask(manager, null));
                    new SignInDialog(dialog.activity, true, new WelcomeAction(dialog, 1), new WelcomeAction(dialog, 2)).show();
                } else {
                    SyraNixManager manager = dialog.manager;
                    manager.mode = RouteMode.Own;
                    manager.save();
                    manager.notifyListeners();
                    // Choosing the own server calls finished right away, with no sign-in step.
                    dialog.finished.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Builds a new dialog with SyraNix preselected and the same finished callback,
                // so the flow can still end at the same place.
                new WelcomeDialog(this.dialog.activity, true, this.dialog.finished).show();
                return Unit.INSTANCE;
            case 2:
                // If the saved mode now differs from initialMode, a toast shows server_next_time
                // before the flow finishes.
                if (this.dialog.manager.mode != this.dialog.manager.initialMode) {
                    Toast.makeText(this.dialog.activity, R.string.server_next_time, Toast.LENGTH_LONG).show();
                }
                this.dialog.finished.invoke();
                return Unit.INSTANCE;
            case 3:
                this.dialog.syraNix = true;
                this.dialog.renderOptions();
                return Unit.INSTANCE;
            default:
                this.dialog.syraNix = false;
                this.dialog.renderOptions();
                return Unit.INSTANCE;
        }
    }
}
