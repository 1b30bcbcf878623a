/*
 * Fieldless singleton subclass of AppUtils; its shared INSTANCE identifies the state.
 */
package app.ui;

import app.util.AppUtils;

public final class ExpiredState extends AppUtils {
    public static final ExpiredState INSTANCE = new ExpiredState();
}
