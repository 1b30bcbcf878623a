/*
 * Fieldless singleton pairing state, set just before a six-digit code check is launched.
 */
package app.ui;

import app.util.AppUtils;

public final class CheckingState extends AppUtils {
    public static final CheckingState INSTANCE = new CheckingState();
}
