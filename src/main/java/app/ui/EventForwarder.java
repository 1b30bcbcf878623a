/*
 * Relays each client RemoteEvent to App's observers by posting a kind-1 ClientTask to
 * App.mainHandler, off the caller's thread.
 */
package app.ui;

import org.velratra.remote.App;
import org.velratra.remote.core.ClientListener;
import org.velratra.remote.core.RemoteEvent;

public final class EventForwarder implements ClientListener {
    public final App app;

    public EventForwarder(App app) {
        this.app = app;
    }

    @Override
    public final void onEvent(RemoteEvent event) {
        App app = this.app;
        app.mainHandler.post(new ClientTask(app, event, 1));
    }

}
