/*
 * Configures PackageInstaller session parameters so the install proceeds without asking the user
 * to confirm.
 */
package app.ui;

import android.content.pm.PackageInstaller;

public abstract class InstallerUtils {
    public static void setUserActionNotRequired(PackageInstaller.SessionParams params) {
        // This setter exists only from API 31.
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
