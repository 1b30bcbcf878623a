/*
 * A SheetDialog subclass that adds nothing beyond its constructor.
 */
package app.ui;

import android.app.Activity;

public final class InfoDialog extends SheetDialog {
    public InfoDialog(Activity activity) {
        super(activity);
    }
}
