package app.ui;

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

/**
 * A language picker that cannot be cancelled. It starts with the system's matching language
 * selected.
 */
public final class LanguageDialog extends SheetDialog {
    public final ActionCallable listener;
    public final LinearLayout optionsContainer;
    public String selectedLanguage;
    public final String systemLanguage;

    public LanguageDialog(MainActivity mainActivity, ActionCallable listener) {
        super(mainActivity);
        this.listener = listener;
        this.systemLanguage = LocaleHelper.getSystemLanguage(mainActivity);
        // Preselects the language matching the system, so one option is marked from the start.
        this.selectedLanguage = this.systemLanguage;
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(1);
        this.optionsContainer = linearLayout;
        this.pinned = true;
        // Back presses and outside taps cannot dismiss the dialog.
        setCancelable(false);
        ViewGroup viewGroup = this.content;
        ImageView createIcon = this.kit.createIcon(56);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.kit.dpToPx(56), this.kit.dpToPx(56));
        layoutParams.gravity = 1;
        viewGroup.addView(createIcon, layoutParams);
        String string = getContext().getString(R.string.choose_language);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TextView addHeading = addHeading(string);
        addHeading.setGravity(17);
        addSection(addHeading, 10);
        ViewFactory viewFactory = this.kit;
        String string2 = getContext().getString(R.string.change_later);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        TextView createTextView$default = ViewFactory.createTextView$default(viewFactory, string2, TextStyle.Sub, R.color.text2, 0, 8);
        createTextView$default.setGravity(17);
        addSection(createTextView$default, 6);
        // The container is added empty; populateOptions fills it and can rebuild it later.
        addSection(linearLayout, 18);
        populateOptions();
        ViewFactory viewFactory2 = this.kit;
        String string3 = getContext().getString(R.string.continue_);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        addSection(viewFactory2.createButtonRow(ViewFactory.createButton$default(viewFactory2, string3, ButtonStyle.Primary, null, 0, new org.rustls.platformverifier.a_2(2, this), 28)), 18);
    }

    public final void populateOptions() {
        // Clears old rows first, so calling this again does not duplicate options.
        this.optionsContainer.removeAllViews();
        int colCount;
        // Two columns once the screen is wide enough
        if (this.activity.getResources().getConfiguration().screenWidthDp >= 520) {
            colCount = 2;
        } else {
            colCount = 1;
        }
        int rowIndex = 0;
        // Each element is one row's list of codes. A row holding fewer than colCount codes gets a
        // spacer.
        for (Object obj : CollectionsKt.chunked(LocaleHelper.supportedLanguages, colCount)) {
            int nextRowIndex = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            List lang = (List) obj;
            LinearLayout rowB = new LinearLayout(getContext());
            rowB.setOrientation(0);
            Iterator it = lang.iterator();
            int column = 0;
            while (it.hasNext()) {
                Object obj2 = it.next();
                int nextColumn = column + 1;
                if (column < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String lang2 = (String) obj2;
                // An option shows as selected only when its code equals selectedLanguage.
                LinearLayout createSettingRow = AppUtils.createSettingRow(this.kit, LocaleHelper.getLanguageDisplayName(lang2), lang2.equals(this.selectedLanguage), true, new DialogCallback(this, lang2, 1));
                // Width 0 with weight 1 splits the row evenly between cells.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                if (column > 0) {
                    MarginUtils.setStartMargin(8, this.kit, layoutParams);
                }
                rowB.addView(createSettingRow, layoutParams);
                column = nextColumn;
            }
            // Pad a short last row so its cells keep the same width
            if (lang.size() < colCount) {
                View view = new View(rowB.getContext());
                // The spacer is 1 px tall and has the same weight as a cell, so it fills the empty
                // column.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 1, 1.0f);
                MarginUtils.setStartMargin(8, this.kit, layoutParams2);
                rowB.addView(view, layoutParams2);
            }
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            // Rows get an 8 dp gap between them, with none above the first.
            if (rowIndex > 0) {
                layoutParams3.topMargin = this.kit.dpToPx(8);
            }
            this.optionsContainer.addView(rowB, layoutParams3);
            rowIndex = nextRowIndex;
        }
    }
}
