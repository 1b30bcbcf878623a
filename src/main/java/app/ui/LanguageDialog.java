/*
 * Builds a non-cancelable sheet asking the user to pick an interface language, with the option
 * matching the system locale pre-selected. The constructor stacks an icon, a centered heading, a
 * smaller note, an options container and a Continue button row into the inherited content area,
 * then fills the container. populateOptions lays out every supported language as a grid of one or
 * two columns. It marks the option whose code equals selectedLanguage as checked and gives each
 * option a DialogCallback carrying its code.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.kit.MarginUtils;
import app.kit.ViewFactory;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.velratra.remote.MainActivity;
import org.velratra.remote.R;

public final class LanguageDialog extends SheetDialog {
    public final ActionCallable listener;
    public final LinearLayout optionsContainer;
    /**
     * Starts as the system language code and decides which option is drawn checked on the next
     * populateOptions call.
     */
    public String selectedLanguage;
    public final String systemLanguage;

    public LanguageDialog(MainActivity mainActivity, ActionCallable listener) {
        super(mainActivity);
        this.listener = listener;
        this.systemLanguage = LocaleHelper.getSystemLanguage(mainActivity);
        this.selectedLanguage = this.systemLanguage;
        LinearLayout options = new LinearLayout(mainActivity);
        options.setOrientation(LinearLayout.VERTICAL);
        this.optionsContainer = options;
        this.pinned = true;
        // With cancel disabled, the back key and outside taps do not dismiss the sheet.
        setCancelable(false);
        ViewGroup content = this.content;
        ImageView icon = this.kit.createIcon(56);
        // The icon is 56 dp square both as created and in its layout, centered horizontally.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(this.kit.dpToPx(56), this.kit.dpToPx(56));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(icon, iconParams);
        String title = getContext().getString(R.string.choose_language);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        TextView heading = addHeading(title);
        heading.setGravity(Gravity.CENTER);
        addSection(heading, 10);
        String laterText = getContext().getString(R.string.change_later);
        Intrinsics.checkNotNullExpressionValue(laterText, "getString(...)");
        TextView laterView = ViewFactory.createTextView$default(kit, laterText, TextStyle.Sub, R.color.text2, 0, 8);
        laterView.setGravity(Gravity.CENTER);
        addSection(laterView, 6);
        addSection(options, 18);
        populateOptions();
        String continueLabel = getContext().getString(R.string.continue_);
        Intrinsics.checkNotNullExpressionValue(continueLabel, "getString(...)");
        addSection(kit.createButtonRow(ViewFactory.createButton$default(kit, continueLabel, ButtonStyle.Primary, null, 0, new org.rustls.platformverifier.a_2(2, this), 28)), 18);
    }

    public final void populateOptions() {
        // Clearing first lets the method run again without duplicating rows, for example to redraw
        // the checked option after selectedLanguage changes.
        this.optionsContainer.removeAllViews();
        int colCount;
        // Two columns once the screen is wide enough
        if (this.activity.getResources().getConfiguration().screenWidthDp >= 520) {
            colCount = 2;
        } else {
            colCount = 1;
        }
        int rowIndex = 0;
        // chunked splits the ten codes into rows of colCount: five rows of two on a wide screen,
        // ten rows of one otherwise.
        for (List<String> rowCodes : CollectionsKt.chunked(LocaleHelper.supportedLanguages, colCount)) {
            int nextRowIndex = rowIndex + 1;
            // Guards against the row counter wrapping past Integer.MAX_VALUE; the same check
            // protects the column counter below.
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            Iterator<String> it = rowCodes.iterator();
            int column = 0;
            while (it.hasNext()) {
                String code = it.next();
                int nextColumn = column + 1;
                if (column < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LinearLayout option = AppUtils.createSettingRow(this.kit, LocaleHelper.getLanguageDisplayName(code), code.equals(this.selectedLanguage), true, new DialogCallback(this, code, 1));
                // A width of zero with weight 1 gives every cell an equal share of the row width.
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                if (column > 0) {
                    // Only cells after the first get a start margin of 8, so the row's leading
                    // edge lines up with the container.
                    MarginUtils.setStartMargin(8, this.kit, cellParams);
                }
                row.addView(option, cellParams);
                column = nextColumn;
            }
            // Pad a short last row so its cells keep the same width
            if (rowCodes.size() < colCount) {
                View spacer = new View(row.getContext());
                LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1.0f);
                // The spacer takes the same weight and start margin as a real second cell, so a
                // lone last option keeps one column's width instead of stretching.
                MarginUtils.setStartMargin(8, this.kit, spacerParams);
                row.addView(spacer, spacerParams);
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (rowIndex > 0) {
                // Rows after the first are separated by an 8 dp top margin converted to pixels
                // through the kit.
                rowParams.topMargin = this.kit.dpToPx(8);
            }
            this.optionsContainer.addView(row, rowParams);
            rowIndex = nextRowIndex;
        }
    }
}
