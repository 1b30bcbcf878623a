package app.syranix;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.Arrays;

import org.velratra.remote.App;
import org.velratra.remote.R;

import app.kit.ViewFactory;
import app.ui.IndexedClickListener;
import app.ui.ServerDialogTask;
import app.ui.SwitchChangeListener;
import app.ui.TextStyle;

/**
 * Builds rows for the Smart Route dialog from the app's shared manager.
 */
public final class SyraNixViewBuilder {
    public final Activity activity;
    public final SyraNixManager manager;
    public final CoroutineScope scope;
    public final ViewFactory kit;
    public final ServerDialogTask redraw;

    public SyraNixViewBuilder(Activity activity, ViewFactory kit, CoroutineScope scope, ServerDialogTask redraw) {
        this.activity = activity;
        this.kit = kit;
        this.scope = scope;
        this.redraw = redraw;
        int count = App.INITIAL_COUNT;
        this.manager = AppUtils.getApp(activity).getSyraNix();
    }

    public final String getText(int resId, Object... stringArgs) {
        Object[] args = Arrays.copyOf(stringArgs, stringArgs.length);
        String title = this.activity.getString(resId, args);
        return title;
    }

    /**
     * The switch starts from manager.share when the row is built.
     */
    public final LinearLayout createAccountRow() {
        Switch shareSwitch = new Switch(activity);
        shareSwitch.setChecked(manager.share);
        // Lets screen readers name the switch.
        shareSwitch.setContentDescription(getText(R.string.sr_share));
        shareSwitch.setOnCheckedChangeListener(new SwitchChangeListener(1, this));
        String title = getText(R.string.sr_share);
        String subtitle = getText(R.string.sr_share_sub);
        ViewFactory kit = this.kit;
        LinearLayout listRow = ViewFactory.createListRow$default(kit, title, subtitle, null, 4);
        // Wrap-content with a 12dp start gap keeps the switch apart from the row text.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(kit.dpToPx(12));
        listRow.addView(shareSwitch, params);
        makeClickable(listRow, new org.rustls.platformverifier.a_2(4, shareSwitch));
        return listRow;
    }

    /**
     * The ripple uses a 12 radius. Focusable lets keyboard and d-pad users reach the row.
     */
    public final void makeClickable(LinearLayout row, Function0<Unit> handler) {
        Integer cornerRadius = 12;
        row.setBackground(kit.createRippleBackground(null, cornerRadius));
        row.setClickable(true);
        row.setFocusable(true);
        row.setOnClickListener(new IndexedClickListener(handler, 3));
    }

    /**
     * A row with a label, a "used of limit" line and a bar. progress is the filled fraction.
     */
    public final LinearLayout buildUsageRow(int labelRes, String usedText, String limitText, double progress) {
        Context context;
        LinearLayout layout = new LinearLayout(context = this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Integer padding = 14;
        ViewFactory kit = this.kit;
        layout.setPadding(kit.dpToPx(padding), kit.dpToPx(8), kit.dpToPx(padding), kit.dpToPx(12));
        String label = getText(labelRes);
        TextStyle bodyStyle = TextStyle.Body;
        layout.addView(ViewFactory.createTextView$default(this.kit, label, bodyStyle, 0, 0, 12));
        String usage = context.getString(R.string.sr_used_of, usedText, limitText);
        TextStyle subStyle = TextStyle.Sub;
        layout.addView(ViewFactory.createTextView$default(this.kit, usage, subStyle, R.color.text2, 0, 8));
        // Clamp the filled part of the bar to [0, 1]
        double clamped = 0.0;
        // For example, 1.3 gives 1.0 and -0.2 gives 0.0.
        if (!(progress < 0.0)) {
            clamped = 1.0;
            if (!(progress > 1.0)) {
                clamped = progress;
            }
        }
        float fraction = (float) clamped;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackground(ViewFactory.createRoundedBackground$default(kit, R.color.btn2, 2, null, 12));
        View fill = new View(context);
        fill.setBackground(ViewFactory.createRoundedBackground$default(kit, R.color.accent_ink, 2, null, 12));
        // Zero widths let the weights split the bar. For example, fraction 0.25 fills a quarter
        // and leaves 0.75 empty.
        bar.addView(fill, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fraction));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F - fraction));
        // Full width and 4dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, kit.dpToPx(Integer.valueOf(4)));
        params.topMargin = kit.dpToPx(10);
        layout.addView(bar, params);
        // The row is read as one item, as "label: used of limit".
        layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String description = getText(labelRes);
        String usageDescription = context.getString(R.string.sr_used_of, usedText, limitText);
        layout.setContentDescription(description + ": " + usageDescription);
        return layout;
    }
}
