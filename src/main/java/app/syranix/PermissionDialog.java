/*
 * A TrackedDialog with no extra behavior, so the install-permission dialog is registered like the
 * other dialogs.
 */
package app.syranix;

import android.app.Activity;

/** The app-install permission dialog. */
public final class PermissionDialog extends TrackedDialog {
    public PermissionDialog(Activity activity) {
        super(activity);
    }
}
