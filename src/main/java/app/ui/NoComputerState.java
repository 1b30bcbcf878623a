/*
 * Fieldless singleton subclass of AppUtils; its shared INSTANCE identifies the state.
 */
package app.ui;

import app.util.AppUtils;

public final class NoComputerState extends AppUtils {
    public static final NoComputerState INSTANCE = new NoComputerState();
}
