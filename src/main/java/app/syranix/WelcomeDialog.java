/*
 * First-use dialog for choosing SyraNix or the own server. syraNix holds the pending choice;
 * renderOptions draws two option rows from it, and tapping an option flips it and redraws. Nothing
 * is saved until Continue runs WelcomeAction kind 0. finished is passed along so that whichever
 * later step ends the flow calls the same callback. Cancelling is disabled, and Continue is the
 * only button.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.kit.ViewFactory;
import app.ui.ButtonStyle;
import app.ui.IndexedClickListener;
import app.ui.TextStyle;
import app.util.AppUtils;
import org.velratra.remote.R;

/** The first-use server choice: SyraNix or the own server. */
public final class WelcomeDialog extends TrackedDialog {

    public final SyraNixManager manager;
    /**
     * This is the pending selection only; SyraNixManager's mode is written when Continue is
     * tapped.
     */
    public boolean syraNix;
    /**
     * Passed into each WelcomeAction and into any re-created WelcomeDialog, so every path ends at
     * this callback.
     */
    public final Function0<?> finished;

    public final LinearLayout optionsContainer;

    public WelcomeDialog(Activity activity, boolean initialSyraNix, Function0<?> finished) {
        super(activity);
        this.finished = finished;
        this.manager = AppUtils.getApp(activity).getSyraNix();
        this.syraNix = initialSyraNix;
        this.optionsContainer = new LinearLayout(activity);
        this.optionsContainer.setOrientation(LinearLayout.VERTICAL);
        this.pinned = true;
        // Back presses and outside taps do not close the dialog; the choice has to be confirmed
        // with Continue.
        setCancelable(false);

        ImageView iconImage = this.kit.createIcon(56);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(this.kit.dpToPx(56), this.kit.dpToPx(56));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(iconImage, iconParams);
        TextView heading = addHeading(getContext().getString(R.string.sr_welcome));
        heading.setGravity(Gravity.CENTER);
        addSection(heading, 10);
        String welcomeSubText = getContext().getString(R.string.sr_welcome_sub);
        TextView subtitle = ViewFactory.createTextView(this.kit, welcomeSubText, TextStyle.Sub, R.color.text2, 0, 8);
        subtitle.setGravity(Gravity.CENTER);
        addSection(subtitle, 6);
        addSection(this.optionsContainer, 18);
        // Called once here, after the container is added; later calls come from option taps.
        renderOptions();
        String footText = getContext().getString(R.string.sr_first_foot);
        TextView foot = ViewFactory.createTextView(this.kit, footText, TextStyle.Foot, R.color.text2, 0, 8);
        foot.setPadding(this.kit.dpToPx(4), 0, this.kit.dpToPx(4), 0);
        addSection(foot, 12);
        String continueText = getContext().getString(R.string.continue_);
        addSection(this.kit.createButtonRow(ViewFactory.createButton(this.kit, continueText, ButtonStyle.Primary, null, 0, new WelcomeAction(this, 0), 28)), 16);
    }

    /**
     * Builds one option card with a radio dot, a title and a subtitle. isSelected sets both the
     * card colors and the radio drawable.
     */
    public final LinearLayout createOption(int titleRes, int subtitleRes, boolean isSelected, Function0<Unit> action) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(this.kit.dpToPx(14), this.kit.dpToPx(14), this.kit.dpToPx(14), this.kit.dpToPx(14));
        // Selected cards use accent_soft with an accent_ink border; others use raised2 with hair2,
        // as the feedback chips do.
        android.graphics.drawable.GradientDrawable base = ViewFactory.createRoundedBackground(this.kit, isSelected ? R.color.accent_soft : R.color.raised2, 12, isSelected ? R.color.accent_ink : R.color.hair2, 8);
        row.setBackground(this.kit.createRippleBackground(base, 12));
        View radio = new View(row.getContext());
        radio.setBackground(AppUtils.createRadioDrawable(this.kit, isSelected));
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(this.kit.dpToPx(18), this.kit.dpToPx(18));
        radioParams.topMargin = this.kit.dpToPx(3);
        row.addView(radio, radioParams);
        LinearLayout column = new LinearLayout(row.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        String titleText = column.getContext().getString(titleRes);
        column.addView(ViewFactory.createTextView(this.kit, titleText, TextStyle.Headline, 0, 0, 12));
        String subtitleText = column.getContext().getString(subtitleRes);
        TextView subtitleView = ViewFactory.createTextView(this.kit, subtitleText, TextStyle.Sub, R.color.text2, 0, 8);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = this.kit.dpToPx(2);
        column.addView(subtitleView, textParams);
        // Weight 1 lets the text column fill the width left beside the 18 dp radio.
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        app.kit.MarginUtils.setStartMargin(12, this.kit, columnParams);
        row.addView(column, columnParams);
        row.setClickable(true);
        row.setFocusable(true);
        // The whole row is the tap target; the action reaches it through IndexedClickListener with
        // 2.
        row.setOnClickListener(new IndexedClickListener(action, 2));
        return row;
    }

    public final void renderOptions() {
        ViewGroup container = this.optionsContainer;
        // Both rows are rebuilt each time. Exactly one is marked selected, because the second row
        // gets !syraNix.
        container.removeAllViews();
        container.addView(createOption(R.string.sr_use_syranix, R.string.sr_use_syranix_sub, this.syraNix, new WelcomeAction(this, 3)), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout ownOption = createOption(R.string.sr_use_own, R.string.sr_use_own_sub, !this.syraNix, new WelcomeAction(this, 4));
        LinearLayout.LayoutParams ownParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the second row has a top margin, 10 dp, to space the pair.
        ownParams.topMargin = this.kit.dpToPx(10);
        container.addView(ownOption, ownParams);
    }
}
