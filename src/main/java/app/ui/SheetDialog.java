/*
 * Builds the sheet once in the constructor: a full-screen root FrameLayout holds a ScrollView with
 * a rounded background, which wraps the vertical content layout that subclasses fill through
 * addSection or addContent. Screen width, read only here, picks a bottom-anchored full-width sheet
 * or a centred 480dp card. Insets arriving later go to PaddingApplier, which rewrites root and
 * content padding.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;

import app.kit.ViewFactory;
import app.util.AppUtils;
import org.velratra.remote.R;

/**
 * Base for dialogs shown as a sheet: anchored to the bottom on narrow screens,
 * centered with a fixed width on screens 600dp and wider.
 */
public abstract class SheetDialog extends Dialog {

    /** While true a tap beside the sheet does not cancel it. */
    public boolean pinned;
    public final Activity activity;
    public final ViewFactory kit;
    public final FrameLayout root;
    public final LinearLayout content;

    public SheetDialog(Activity activity) {
        super(activity, R.style.Theme_Sodium_Sheet);
        this.activity = activity;
        this.kit = new ViewFactory(activity);
        this.root = new FrameLayout(activity);
        var scroll = new ScrollView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.content = layout;
        var tablet = activity.getResources().getConfiguration().screenWidthDp >= 600;

        var bar = getWindow();
        if (bar != null) {
            AppUtils.hideSystemBars(bar);
        }

        var window = getWindow();
        if (window != null) {
            // The window covers the whole screen so the sheet can be placed by gravity inside root
            // and taps beside it land on root.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Matches the narrow padding PaddingApplier sets before any bar inset is added.
        content.setPadding(kit.dpToPx(20), kit.dpToPx(24), kit.dpToPx(20), kit.dpToPx(16));
        scroll.setFillViewport(false);
        scroll.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        var surface = new GradientDrawable();
        surface.setColor(activity.getColor(R.color.dialog_bg));
        surface.setStroke(kit.dpToPx(1), activity.getColor(R.color.glass_border));
        var corner = kit.dpToPxFloat(20);
        // Wide screens round all corners, narrow ones only the top two.
        if (tablet) {
            // The eight radii are x and y pairs for top-left, top-right, bottom-right and
            // bottom-left, so filling indices 0 to 3 rounds just the top two.
            float[] shape = new float[8];
            Arrays.fill(shape, corner);
            surface.setCornerRadii(shape);
        } else {
            float[] shape = new float[8];
            Arrays.fill(shape, 0, 4, corner);
            surface.setCornerRadii(shape);
        }
        scroll.setBackground(surface);
        scroll.setElevation(kit.dpToPxFloat(12));
        // A clickable sheet consumes its own taps, keeping them from reaching root's click
        // listener.
        scroll.setClickable(true);
        int width = tablet ? kit.dpToPx(480) : FrameLayout.LayoutParams.MATCH_PARENT;

        root.addView(scroll, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, tablet ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.setOnClickListener(new DispatchingClickListener(3, this));
        AppUtils.setInsetsListener(root, new PaddingApplier(tablet, this));
        setContentView(root);
        // Outside taps are handled by root's listener instead, since the window has no outside
        // area.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Adds view at full width and wrapped height, with topMargin given in dp.
     */
    public final void addSection(View view, int topMargin) {
        var params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.topMargin = kit.dpToPx(topMargin);
        content.addView(view, params);
    }

    public final void addContent(View view, int topMargin) {
        addSection(view, topMargin);
    }

    public final TextView createHeader(CharSequence text) {
        return kit.createHeader(text);
    }

    /**
     * Returns a Title text view marked as an accessibility heading without adding it to content;
     * the caller places it.
     */
    public final TextView addHeading(String text) {
        var heading = ViewFactory.textView(kit, text, TextStyle.Title, 0, 0, 12);

        heading.setAccessibilityHeading(true);

        return heading;
    }
}
