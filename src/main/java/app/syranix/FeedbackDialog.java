/*
 * Feedback form dialog with a row of category chips, a message field, a hidden error line, and
 * Cancel and Send buttons. Its mutable state is the selected index and the sending flag.
 * renderCategories draws the chips from selected, and updateSendEnabled sets the Send button from
 * the message text and sending. FeedbackAction instances carry out dismiss, send and cancel, and
 * the dialog's own scope is what the dismiss action and the send task use.
 */
package app.syranix;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.kit.ViewFactory;
import app.ui.ButtonStyle;
import app.ui.CodeTextWatcher;
import app.ui.TextStyle;
import app.util.AppUtils;
import java.util.List;
import org.velratra.remote.R;

/** The in-app feedback form (category + message). */
public final class FeedbackDialog extends TrackedDialog {

    /** The feedback categories as (type, label resource) pairs. */
    public final List<Pair<String, Integer>> categories;

    public final SyraNixManager manager;
    public final CoroutineScope scope;

    public final LinearLayout categoryRow;
    public final EditText messageField;
    public final TextView errorView;
    public final TextView sendButton;
    /**
     * Index into categories. It starts at 0, so the first chip is selected when the dialog opens.
     */
    public int selected = 0;
    /**
     * Set when Send is tapped; while it is true, updateSendEnabled keeps the button disabled.
     */
    public boolean sending;

    public FeedbackDialog(Activity activity) {
        super(activity);
        this.manager = AppUtils.getApp(activity).getSyraNix();
        // Each dialog gets its own scope; kind 0 of FeedbackAction cancels it on
        // dismiss.
        this.scope = CoroutineScopeKt.MainScope();
        this.categories = CollectionsKt.listOf(new Pair[]{
                new Pair("problem", Integer.valueOf(R.string.sr_problem)),
                new Pair("idea", Integer.valueOf(R.string.sr_idea)),
                new Pair("other", Integer.valueOf(R.string.sr_other))
        });
        this.categoryRow = new LinearLayout(getContext());
        this.categoryRow.setOrientation(LinearLayout.HORIZONTAL);
        this.messageField = new EditText(getContext());
        // Created hidden with a fixed text, and hidden again before each send.
        this.errorView = ViewFactory.createTextView(this.kit, getContext().getString(R.string.sr_e_other), TextStyle.Sub, R.color.danger, 0, 8);
        this.errorView.setVisibility(View.GONE);

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // Registered as the dismiss action, so the scope is cancelled when the dialog is
        // dismissed.
        this.onDismissAction = new FeedbackAction(this, 0);

        addSection(addHeading(getContext().getString(R.string.sr_feedback_title)), 0);

        addSection(this.kit.createHeader(getContext().getString(R.string.sr_category)), 16);
        addSection(this.categoryRow, 6);
        // The row is added before it is filled, so later calls to renderCategories refill it in
        // place without adding it again.
        renderCategories();

        addSection(this.kit.createHeader(getContext().getString(R.string.sr_message)), 14);
        this.messageField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.messageField.setGravity(Gravity.TOP | Gravity.START);
        this.messageField.setMinLines(5);
        this.messageField.setMaxLines(8);
        // Limits the message to 4000 characters as the user types.
        this.messageField.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(4000)});
        this.messageField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        this.messageField.setTextColor(((Activity) this.kit.context).getColor(R.color.text));
        this.messageField.setPadding(this.kit.dpToPx(14), this.kit.dpToPx(12), this.kit.dpToPx(14), this.kit.dpToPx(12));
        this.messageField.setContentDescription(this.messageField.getContext().getString(R.string.sr_message));
        // Starts with the unfocused style; the focus listener switches it from then on.
        updateFieldBackground(this.messageField, false);
        this.messageField.setOnFocusChangeListener(new FeedbackFocusListener(this, this.messageField));
        this.messageField.addTextChangedListener(new CodeTextWatcher(this, 1));
        addSection(this.messageField, 6);

        addSection(this.errorView, 8);

        String sendText = getContext().getString(R.string.sr_send);
        this.sendButton = ViewFactory.createButton(this.kit, sendText, ButtonStyle.Primary, null, 0, new FeedbackAction(this, 1), 28);
        String cancelText = getContext().getString(R.string.cancel);
        TextView cancelButton = ViewFactory.createButton(this.kit, cancelText, ButtonStyle.Secondary, null, 0, new FeedbackAction(this, 2), 28);
        addSection(this.kit.createButtonRow(cancelButton, this.sendButton), 18);
        // This must come after sendButton is assigned, because updateSendEnabled reads both the
        // button and the field.
        updateSendEnabled();
        this.messageField.requestFocus();
    }

    public final void updateFieldBackground(EditText field, boolean focused) {
        // When focused, the field gets an outlined background with an accent_ink border; otherwise
        // a rounded input background with a hair border.
        field.setBackground(focused ? this.kit.createOutlinedBackground(R.color.input, 12, Integer.valueOf(R.color.accent_ink), 2) : ViewFactory.createRoundedBackground(this.kit, R.color.input, 12, Integer.valueOf(R.color.hair), 8));
    }

    public final void updateSendEnabled() {
        // Send is enabled only when the trimmed text has length above zero and no send
        // is in flight. Example: an empty field gives length 0, so the button is disabled; any
        // text with sending true is disabled too.
        boolean canSend = StringsKt.trim(this.messageField.getText().toString()).toString().length() > 0 && !this.sending;
        this.sendButton.setEnabled(canSend);
        // Alpha is read back from isEnabled: 1.0 when enabled, 0.5 when disabled.
        this.sendButton.setAlpha(this.sendButton.isEnabled() ? 1.0f : 0.5f);
    }

    public final void renderCategories() {
        ViewGroup row = this.categoryRow;
        // The row is rebuilt from scratch each time, so a selection change only needs selected
        // updated before this call.
        row.removeAllViews();
        int i = 0;
        for (Pair<String, Integer> category : categories) {
            int nextIndex = i + 1;
            // Only the label resource, the second element of each pair, is read here; the type
            // string is not used.
            int labelRes = category.getSecond();
            // Example: with three categories and selected 1, only the middle chip gets accent_soft
            // with an accent_ink border.
            boolean isSelected = i == this.selected;
            String labelText = getContext().getString(labelRes);
            TextView chip = ViewFactory.createTextView(this.kit, labelText, TextStyle.Body, 0, 1, 4);
            chip.setGravity(Gravity.CENTER);
            chip.setMinHeight(this.kit.dpToPx(48));
            android.graphics.drawable.GradientDrawable base = ViewFactory.createRoundedBackground(this.kit, isSelected ? R.color.accent_soft : R.color.raised2, 10, isSelected ? R.color.accent_ink : R.color.hair2, 8);
            chip.setBackground(this.kit.createRippleBackground(base, 10));
            chip.setClickable(true);
            chip.setFocusable(true);
            chip.setSelected(isSelected);
            chip.setOnClickListener(new CategoryClickListener(this, i));
            // Zero width with weight 1 gives every chip the same width across the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            // Only chips after the first get an 8 dp start margin; the
            // first chip's params are left as they are.
            if (i > 0) {
                app.kit.MarginUtils.setStartMargin(8, this.kit, params);
            }
            row.addView(chip, params);
            i = nextIndex;
        }
    }
}
