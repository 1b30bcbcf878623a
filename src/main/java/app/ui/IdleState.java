/*
 * Fieldless singleton state that the code watcher restores after a rejected code.
 */
package app.ui;

import app.util.AppUtils;

public final class IdleState extends AppUtils {
    public static final IdleState INSTANCE = new IdleState();
}
