/*
 * Callback whose actionId picks what happens against a SyraNixViewBuilder: 0 opens sign-in, 1
 * opens the menu, 2 opens feedback, 3 signs out, 4 selects Smart Route, 5 redraws, and any other
 * id selects the user's own server. Mode switches save, notify listeners and redraw.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.widget.Toast;

import org.velratra.remote.R;

public final class RouteActionHandler implements Function0<Unit> {
    public final int actionId;
    public final SyraNixViewBuilder builder;

    public RouteActionHandler(SyraNixViewBuilder builder, int actionId) {
        this.actionId = actionId;
        this.builder = builder;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                {
                    new SignInDialog(this.builder.activity).show();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SyraNixViewBuilder viewBuilder = this.builder;
                    // The menu's close action is id 5, so closing it redraws the builder's view.
                    RouteActionHandler closeAction = new RouteActionHandler(viewBuilder, 5);
                    new SyraNixMenu(viewBuilder.activity, closeAction).show();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    new FeedbackDialog(this.builder.activity).show();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SyraNixViewBuilder viewBuilder = this.builder;
                    // Sign-out is launched only while no load is in progress; taps during loading
                    // do nothing.
                    if (!viewBuilder.manager.loading) {
                        SignOutTask task = new SignOutTask(viewBuilder, null);
                        BuildersKt.launch(viewBuilder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SyraNixViewBuilder viewBuilder = this.builder;
                    SyraNixManager manager = viewBuilder.manager;
                    // Order matters: save persists the mode and pushes it to the account before
                    // listeners read it.
                    manager.mode = RouteMode.SyraNix;
                    manager.save();
                    manager.notifyListeners();
                    // The account load runs in the manager's own scope, not the builder's.
                    AccountLoadTask task = new AccountLoadTask(manager, null);
                    BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    Activity activity = viewBuilder.activity;
                    // initialMode is the mode restored at startup. Switching away from it toasts,
                    // and switching back does not, e.g. Own→SyraNix toasts but SyraNix→Own does
                    // not when Own was initial.
                    if (manager.mode != manager.initialMode) {
                        Toast.makeText(activity, R.string.server_next_time, Toast.LENGTH_LONG).show();
                    }
                    viewBuilder.redraw.invoke();
                    // Sign-in opens only after the redraw, and only when no account is signed in.
                    if (!manager.signedIn) {
                        new SignInDialog(activity).show();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.builder.redraw.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same steps as case 4 with RouteMode.Own, but without an account load or
                    // sign-in prompt.
                    SyraNixViewBuilder viewBuilder = this.builder;
                    SyraNixManager manager = viewBuilder.manager;
                    manager.mode = RouteMode.Own;
                    manager.save();
                    manager.notifyListeners();
                    if (manager.mode != manager.initialMode) {
                        Toast.makeText(viewBuilder.activity, R.string.server_next_time, Toast.LENGTH_LONG).show();
                    }
                    viewBuilder.redraw.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
