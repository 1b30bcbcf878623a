/*
 * Makes accessibility services announce the host view as a checkable radio button whose checked
 * state is fixed when the delegate is created. The base node info is filled first, then the class
 * name and checked flags override it.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class RadioAccessibilityDelegate extends View.AccessibilityDelegate {
    public final boolean checked;

    public RadioAccessibilityDelegate(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("android.widget.RadioButton");
        info.setCheckable(true);
        info.setChecked(this.checked);
    }
}
