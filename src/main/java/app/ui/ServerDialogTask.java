/*
 * Holds one callback per ServerSettingsDialog action, with kind choosing what invoke does. Kind 0
 * redraws the settings only when an observed manager value changed. Kinds 1 to 3, 5 and 6 redraw
 * the settings, and 7 and 8 open the add-server view. Kind 4 deletes the stored server and closes
 * the dialog, and any other kind only closes it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import app.syranix.SyraNixManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.velratra.remote.R;

public final class ServerDialogTask implements Function0<Unit> {
    public final int kind;
    public final ServerSettingsDialog dialog;

    public ServerDialogTask(ServerSettingsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                ServerSettingsDialog dialog = this.dialog;
                // The check runs only while the settings page is visible, so other pages are never
                // replaced by it.
                if (dialog.getShowingSettings()) {
                    SyraNixManager manager = dialog.getSyraNix();

                    // The four values must match the order of `observedSettings`. List.equals compares
                    // element by element, and the settings are redrawn only when one differs.
                    Object[] values = new Object[4];
                    values[0] = manager.mode;
                    values[1] = manager.signedIn;
                    values[2] = manager.accountInfo;
                    values[3] = manager.nodes;
                    List list = Arrays.asList(values);
                    boolean changed = !list.equals(dialog.getObservedSettings());
                    if (changed) {dialog.showSettings();}
                }
                return Unit.INSTANCE;
            }
            case 1:
                this.dialog.showSettings();
                return Unit.INSTANCE;
            case 2:
                this.dialog.showSettings();
                return Unit.INSTANCE;
            case 3:
                this.dialog.showSettings();
                return Unit.INSTANCE;
            case 4: {
                ServerSettingsDialog dialog = this.dialog;
                SharedPreferences sp = (SharedPreferences) dialog.getPrefs().context;
                SharedPreferences.Editor editor = sp.edit();

                // These three keys are removed together in one edit.
                editor.remove("server_url");
                editor.remove("server_ca");
                editor.remove("server_token");
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();

                dialog.dismiss();


                // The toast uses the dialog's context, which stays valid after dismiss.
                Toast.makeText(dialog.getContext(), R.string.server_next_time, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            case 5:
                this.dialog.showSettings();
                return Unit.INSTANCE;
            case 6:
                this.dialog.showSettings();
                return Unit.INSTANCE;
            case 7:
                this.dialog.showAddServer();
                return Unit.INSTANCE;
            case 8:
                this.dialog.showAddServer();
                return Unit.INSTANCE;
            // Any kind above 8 only closes the dialog.
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }

}
