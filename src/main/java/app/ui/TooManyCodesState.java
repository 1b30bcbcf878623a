/*
 * Fieldless singleton subclass of AppUtils; its shared INSTANCE identifies the state.
 */
package app.ui;

import app.util.AppUtils;

public final class TooManyCodesState extends AppUtils {
    public static final TooManyCodesState INSTANCE = new TooManyCodesState();
}
