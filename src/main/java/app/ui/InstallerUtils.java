package app.ui;

import android.content.pm.PackageInstaller;

public abstract class InstallerUtils {
    public static void setUserActionNotRequired(PackageInstaller.SessionParams params) {
        // 2 is USER_ACTION_NOT_REQUIRED; this setter exists only from API 31.
        params.setRequireUserAction(2);
    }
}
