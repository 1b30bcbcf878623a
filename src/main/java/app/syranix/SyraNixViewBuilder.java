/*
 * Builds Smart Route settings rows from the ViewFactory kit against the shared SyraNixManager.
 * createAccountRow pairs the share switch with a title and subtitle and makes the whole row
 * clickable. buildUsageRow stacks a label, a "used of limit" line and a thin progress bar, whose
 * split comes from layout weights. RouteActionHandler reads this builder's activity, manager and
 * scope, and calls redraw after changes.
 */
package app.syranix;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import org.velratra.remote.R;

import app.kit.ViewFactory;
import app.ui.IndexedClickListener;
import app.ui.ServerDialogTask;
import app.ui.SwitchChangeListener;
import app.ui.TextStyle;

public final class SyraNixViewBuilder {
    public final Activity activity;
    public final SyraNixManager manager;
    public final CoroutineScope scope;
    public final ViewFactory kit;
    /**
     * Invoked by route actions after a mode change, and when the menu closes, to rebuild the
     * views.
     */
    public final ServerDialogTask redraw;

    public SyraNixViewBuilder(Activity activity, ViewFactory kit, CoroutineScope scope, ServerDialogTask redraw) {
        this.activity = activity;
        this.kit = kit;
        this.scope = scope;
        this.redraw = redraw;
        this.manager = AppUtils.getApp(activity).getSyraNix();
    }

    /**
     * The arguments fill the resource's format placeholders.
     */
    public final String getText(int resId, Object... stringArgs) {
        return this.activity.getString(resId, stringArgs);
    }

    public final LinearLayout createAccountRow() {
        Switch shareSwitch = new Switch(activity);
        // Reflects manager.share only when the row is built; a later change elsewhere needs a
        // rebuild to show.
        shareSwitch.setChecked(manager.share);
        shareSwitch.setContentDescription(getText(R.string.sr_share));
        shareSwitch.setOnCheckedChangeListener(new SwitchChangeListener(1, this));
        String title = getText(R.string.sr_share);
        String subtitle = getText(R.string.sr_share_sub);
        LinearLayout listRow = ViewFactory.createListRow$default(kit, title, subtitle, null, 4);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 12 dp start gap separates the switch from the row text.
        params.setMarginStart(kit.dpToPx(12));
        listRow.addView(shareSwitch, params);
        makeClickable(listRow, new org.rustls.platformverifier.a_2(4, shareSwitch));
        return listRow;
    }

    public final void makeClickable(LinearLayout row, Function0<Unit> handler) {
        // Ripple feedback plus focusability, so the row can be reached and activated by keyboard
        // and accessibility tools as well as touch.
        row.setBackground(kit.createRippleBackground(null, 12));
        row.setClickable(true);
        row.setFocusable(true);
        row.setOnClickListener(new IndexedClickListener(handler, 3));
    }

    public final LinearLayout buildUsageRow(int labelRes, String usedText, String limitText, double progress) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(kit.dpToPx(14), kit.dpToPx(8), kit.dpToPx(14), kit.dpToPx(12));
        String label = getText(labelRes);
        layout.addView(ViewFactory.createTextView$default(this.kit, label, TextStyle.Body, 0, 0, 12));
        String usage = activity.getString(R.string.sr_used_of, usedText, limitText);
        layout.addView(ViewFactory.createTextView$default(this.kit, usage, TextStyle.Sub, R.color.text2, 0, 8));
        // Clamp the filled part of the bar to [0, 1]
        double clamped = 0.0;
        if (!(progress < 0.0)) {
            clamped = 1.0;
            if (!(progress > 1.0)) {
                clamped = progress;
            }
        }
        float fraction = (float) clamped;
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackground(ViewFactory.createRoundedBackground$default(kit, R.color.btn2, 2, null, 12));
        View fill = new View(activity);
        fill.setBackground(ViewFactory.createRoundedBackground$default(kit, R.color.accent_ink, 2, null, 12));
        // Both children have zero width, so the weights split the bar: at fraction 0.25 the fill
        // takes a quarter and the spacer three quarters.
        bar.addView(fill, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fraction));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F - fraction));
        // The bar is the full width, 4 dp tall, with 10 dp above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, kit.dpToPx(4));
        params.topMargin = kit.dpToPx(10);
        layout.addView(bar, params);
        // The label and usage text become one description, so a screen reader announces the row as
        // a single item.
        layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String description = getText(labelRes);
        String usageDescription = activity.getString(R.string.sr_used_of, usedText, limitText);
        layout.setContentDescription(description + ": " + usageDescription);
        return layout;
    }
}
