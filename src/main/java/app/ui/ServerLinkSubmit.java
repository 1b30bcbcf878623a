/*
 * Parses the server link typed into the dialog when the user submits. Input that fails to parse
 * shows the error view. An official server is saved directly, and any other is first shown with
 * its details.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.velratra.remote.core.RemoteException;
import org.velratra.remote.core.Remote_coreKt;
import org.velratra.remote.core.ServerLinkInfo;

public final class ServerLinkSubmit implements Function0<Unit> {
    public final ServerSettingsDialog owner;
    public final EditText input;
    public final TextView errorView;

    public ServerLinkSubmit(ServerSettingsDialog owner, EditText input, TextView errorView) {
        this.owner = owner;
        this.input = input;
        this.errorView = errorView;
    }

    @Override
    public final Unit invoke() {
        String raw = this.input.getText().toString();

        ServerSettingsDialog settings = this.owner;

        ServerLinkInfo info;
        try {
            // parseServerLink declares no checked exceptions to Java
            if (false) {
                throw (RemoteException) null;
            }

            // Surrounding whitespace from pasting is removed before parsing.
            String trimmed = raw.trim();

            info = Remote_coreKt.parseServerLink(trimmed);
        } catch (RemoteException e) {
            // The dialog stays open with the typed text.
            this.errorView.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }

        // Only an official link is saved without the details step.
        if (info.getOfficial() == true) {
            settings.saveServerLink(info);
        } else {
            settings.showLinkDetails(info);
        }
        return Unit.INSTANCE;
    }
}
