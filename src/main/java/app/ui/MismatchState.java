/*
 * Fieldless singleton state; while it is current, the code watcher trims the rejected code from
 * new input.
 */
package app.ui;

import app.util.AppUtils;

public final class MismatchState extends AppUtils {
    public static final MismatchState INSTANCE = new MismatchState();
}
