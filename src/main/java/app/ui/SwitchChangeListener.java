/*
 * One checked-change listener serves several switches, kind choosing both the action and what
 * target must be. Kind 0 writes game_mode into the dialog's preferences, kind 1 updates the
 * manager's share flag and saves, and any other kind toggles auto updates on the UpdateManager.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.syranix.SyraNixManager;
import app.syranix.SyraNixViewBuilder;
import app.syranix.UpdateManager;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public SwitchChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // target is cast per kind, so a mismatched pair throws ClassCastException when the switch
        // changes.
        switch (kind) {
            case 0 -> {
                ((SharedPreferences) ((ServerSettingsDialog) target).getPrefs().context).edit().putBoolean("game_mode", isChecked).apply();
            }
            case 1 -> {
                SyraNixManager manager = ((SyraNixViewBuilder) target).manager;
                // Skips no-op changes, such as setChecked to the current value, so save runs only
                // on a real change.
                if (manager.share != isChecked) {
                    manager.share = isChecked;
                    manager.save();
                }
            }
            default -> {
                UpdateManager updateManager = (UpdateManager) target;
                if (isChecked != updateManager.autoUpdates) {
                    updateManager.autoUpdates = isChecked;
                    updateManager.prefs.edit().putBoolean("auto_updates", isChecked).apply();
                    // Any queued check is cancelled first, so switching off leaves none pending
                    // and switching on schedules exactly one fresh check before listeners hear of
                    // the change.
                    updateManager.handler.removeCallbacks(updateManager.checkTask);
                    updateManager.checkPending = false;
                    if (isChecked) {
                        updateManager.scheduleCheck();
                    }
                    updateManager.notifyListeners();
                }
            }
        }
    }
}
