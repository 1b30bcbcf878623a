/*
 * Runs one of four deferred actions picked by kind, casting target and payload to the types that
 * branch expects. Kind 0 stores a delivered RemoteClient in App, passes it once to each waiting
 * client listener, and clears that list. Kind 1 passes a RemoteEvent to every event observer. Kind
 * 2 opens StreamActivity for a Device, and any other kind attaches a SyraNixAccount to
 * SyraNixManager. EventForwarder posts kind 1 to App.mainHandler, so that branch runs on the
 * handler's thread.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.syranix.AccountLoadTask;
import app.syranix.RouteMode;
import app.syranix.SyraNixManager;

import org.velratra.remote.App;
import org.velratra.remote.MainActivity;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.core.Device;
import org.velratra.remote.core.RemoteClient;
import org.velratra.remote.core.RemoteEvent;
import org.velratra.remote.core.SyraNixAccount;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClientTask implements Runnable {
    /**
     * Picks the branch in run. Values 0, 1 and 2 each have their own branch, and every other value
     * takes the SyraNix account branch.
     */
    public final int kind;
    public final Object payload;
    /**
     * Its type depends on kind, as does payload's; a mismatched pair fails with ClassCastException
     * in run.
     */
    public final Object target;

    public ClientTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                App app = (App) this.target;
                RemoteClient client = (RemoteClient) this.payload;
                // The field is overwritten even with null, but listeners are only invoked for a
                // non-null client.
                app.client = client;
                if (client != null) {
                    for (Function1<? super RemoteClient, Unit> handler : app.clientListeners) {
                        handler.invoke(client);
                    }
                }
                // The list is cleared whether or not a client arrived, so each waiting listener is
                // called at most once and is dropped when the result is null.
                app.clientListeners.clear();
                return;
            }
            case 1: {
                App app = (App) this.target;
                RemoteEvent event = (RemoteEvent) this.payload;
                for (Function1<? super RemoteEvent, Unit> handler : app.eventObservers) {
                    handler.invoke(event);
                }
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;

                Device device = (Device) this.payload;
                // The device id is sent under the "host" extra key and the name under "name".
                String deviceId = device.getId();
                String deviceName = device.getName();
                Context context = activity;

                Intent intent = new Intent(context, StreamActivity.class).
                        putExtra("host", deviceId).
                        putExtra("name", deviceName);

                context.startActivity(intent);
                return;
            }
            default: {
                SyraNixManager manager = (SyraNixManager) this.target;
                SyraNixAccount account = manager.account;
                // An account is attached only while none is set. A payload arriving after that is
                // ignored.
                if (account == null) {


                    manager.account = (SyraNixAccount) this.payload;
                    // Called only after the account field is assigned.
                    manager.applySettings();

                    RouteMode mode = manager.mode;
                    // The account load is started only when the current route mode is SyraNix.
                    if (mode == RouteMode.SyraNix) {
                        AccountLoadTask task = new AccountLoadTask(manager, null);
                        // Launched in the manager's own scope with default start, so the load is
                        // scheduled immediately and is tied to that scope.
                        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    }
                    return;
                }
                return;
            }
        }
    }
}
