/*
 * Each category chip gets one of these with its list index. A click stores that index as the
 * selection and rebuilds the whole row, so the previously selected chip loses its highlight.
 */
package app.syranix;

import android.view.View;

/** Selects one of the feedback categories and re-renders the row. */
public final class CategoryClickListener implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final int index;

    public CategoryClickListener(FeedbackDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.selected = this.index;
        this.dialog.renderCategories();
    }
}
