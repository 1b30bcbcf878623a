/*
 * Receives ScreenInsets through the listener SheetDialog installs and pads the dialog's root and
 * content. The wide layout pads the root by every inset plus 24dp, taking the larger of bar and
 * keyboard height at the bottom, and gives content fixed padding.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingApplier implements Function1 {

    public final boolean wide;
    public final SheetDialog dialog;

    public PaddingApplier(boolean wide, SheetDialog dialog) {
        this.wide = wide;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        ScreenInsets insets = (ScreenInsets) arg;
        Rect rect = insets.combined();
        int bottom = rect.bottom;
        int bottomInset = insets.keyboardHeight;
        int wideBottom = Math.max(bottom, bottomInset);
        if (wide) {
            dialog.root.setPadding(rect.left + dialog.kit.dpToPx(24),
                    rect.top + dialog.kit.dpToPx(24),
                    rect.right + dialog.kit.dpToPx(24),
                    wideBottom + dialog.kit.dpToPx(24));
            dialog.content.setPadding(dialog.kit.dpToPx(24),
                    dialog.kit.dpToPx(24),
                    dialog.kit.dpToPx(24),
                    dialog.kit.dpToPx(20));
        } else {
            // Narrow sheets sit on the keyboard: with a 48px bar and no keyboard the root bottom
            // is 0 and content gets 16dp plus 48; with a 300px keyboard the root bottom is 300 and
            // content gets 16dp.
            dialog.root.setPadding(rect.left, rect.top + dialog.kit.dpToPx(24),
                    rect.right, bottomInset > 0 ? bottomInset : 0);
            dialog.content.setPadding(dialog.kit.dpToPx(20),
                    dialog.kit.dpToPx(24),
                    dialog.kit.dpToPx(20),
                    dialog.kit.dpToPx(16) + (bottomInset <= 0 ? rect.bottom : 0));
        }
        return Unit.INSTANCE;
    }
}
