/*
 * Handles clicks in the stream popup menu by item id, turning each one into an action on the
 * StreamActivity it was built with. Ids 1 to 5 open the soft keyboard, pick trackpad or direct
 * touch, finish the activity, or toggle game mode. Ids 11 to 14 set the control mode, and 11
 * clears it to null. Game mode is saved per host in shared preferences and, while connected, also
 * sent to the host. Every click reports as handled, whether or not its id is known.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import app.kit.ViewFactory;
import kotlin.jvm.internal.Intrinsics;
import org.velratra.remote.App;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.core.Msg;
import org.velratra.remote.core.RemoteClient;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StreamActivity activity;

    public MenuItemListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        StreamActivity activity = this.activity;
        // The nested inequality checks route ids 1 to 5. Any other id falls through to the switch,
        // where ids outside 11 to 14 do nothing.
        if (itemId != 1) {
            if (itemId != 2) {
                if (itemId != 3) {
                    if (itemId != 4) {
                        if (itemId != 5) {
                            switch (itemId) {
                                case 11:
                                    activity.setControlMode(null);
                                    break;
                                case 12:
                                    activity.setControlMode(ControlMode.Wasd);
                                    break;
                                case 13:
                                    activity.setControlMode(ControlMode.Arrows);
                                    break;
                                case 14:
                                    activity.setControlMode(ControlMode.Controller);
                                    break;
                            }
                        } else {
                            // The flipped value is stored on the activity before it is persisted
                            // or sent, so gameMode on the activity is the source that the Welcome
                            // handler in StreamCallback reads later.
                            boolean enabled = !activity.gameMode;
                            activity.gameMode = enabled;
                            App app = activity.app;
                            if (app == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            ViewFactory prefs = app.getPrefs();
                            String hostId = activity.hostId;
                            // The preference key is game_mode_ followed by the host id, so the
                            // setting is kept per host; for example, host id abc gives
                            // game_mode_abc.
                            if (hostId != null) {
                                ((SharedPreferences) prefs.context).edit().putBoolean("game_mode_".concat(hostId), enabled).apply();
                                // The host hears the change only while connected. Otherwise the
                                // activity flag stays set, and StreamCallback resends
                                // GameMode(true) on the next Welcome.
                                if (activity.connected) {
                                    RemoteClient remoteClient = activity.client;
                                    if (remoteClient != null) {
                                        remoteClient.sendControl(new Msg.GameMode(enabled));
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("hostId");
                                throw null;
                            }
                        }
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.setTouchMode(TouchMode.Direct);
                }
            } else {
                activity.setTouchMode(TouchMode.Trackpad);
            }
        } else {
            // The keys view must take focus before showSoftInput, because the input method
            // attaches to the focused view. Flag 0 asks for no special show behavior.
            View view = activity.keys;
            if (view != null) {
                view.requestFocus();
                Context context = view.getContext();
                InputMethodManager imm = context.getSystemService(InputMethodManager.class);
                Intrinsics.checkNotNull(imm);
                imm.showSoftInput(view, 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("keys");
                throw null;
            }
        }
        return true;
    }
}
