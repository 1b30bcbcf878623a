/*
 * Base class for sheet dialogs. Each instance adds itself to one static, insertion-ordered set
 * when constructed, and installs a DismissListener bound to itself.
 */
package app.syranix;

import android.app.Activity;

import app.ui.DismissListener;
import app.ui.SheetDialog;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;

/** Tracks every open dialog of this kind. */
public abstract class TrackedDialog extends SheetDialog {

    /**
     * This set is shared by all subclasses. Entries are added in the constructor, so a dialog is
     * listed even before it is shown.
     */
    public static final LinkedHashSet<TrackedDialog> openDialogs;

    public Function0 onDismissAction;

    static {
        openDialogs = new LinkedHashSet<>();
    }

    public TrackedDialog(Activity activity) {
        super(activity);
        openDialogs.add(this);
        setOnDismissListener(new DismissListener(this, 2));
    }
}
