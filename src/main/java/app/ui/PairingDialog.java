/*
 * Shows a sheet where the user enters a six-digit pairing code, and draws everything from the
 * state in pairState. A nearly invisible EditText laid over six TextView boxes receives the typing
 * and autofill, while updateViews copies code into the boxes and sets their borders, dimming and
 * the status line for the current state. rebuildContent rebuilds the whole layout, detaching
 * reused views from their old parents first. It offers Done and Connect when paired, Close and Try
 * new code after too many codes, expiry or no open computer, and otherwise Cancel. The sheet
 * cannot be cancelled while checking.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.kit.ViewFactory;
import app.util.AppUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.velratra.remote.MainActivity;
import org.velratra.remote.R;
import org.velratra.remote.core.Device;
import org.velratra.remote.core.RemoteClient;
import org.velratra.remote.core.Remote_coreKt;

public final class PairingDialog extends SheetDialog {
    public Job pairingJob;
    public final RemoteClient client;
    /**
     * The cases updateViews handles are IdleState, CheckingState, MismatchState,
     * TooManyCodesState, ExpiredState, NoComputerState, ErrorState and PairedState. Any other type
     * throws there.
     */
    public AppUtils pairState;
    /**
     * Each dialog gets its own MainScope, so coroutines launched in it run on the Android main
     * thread.
     */
    public final CoroutineScope scope;
    public final DeviceSelectHandler owner;
    public boolean checkStarted;
    /**
     * The digits entered so far, starting empty. updateViews fills the boxes from it and uses its
     * length to choose the idle hint and the box with the caret.
     */
    public String code;
    /**
     * Exactly six boxes are created once in the constructor and moved into a fresh row on every
     * rebuild.
     */
    public final ArrayList<TextView> codeViews;
    public final EditText codeInput;
    public final TextView messageView;
    /**
     * True only while setCode is writing into codeInput.
     */
    public boolean suppressTextChange;

    public PairingDialog(MainActivity activity, RemoteClient client, DeviceSelectHandler owner) {
        super(activity);

        this.client = client;
        this.owner = owner;
        this.scope = CoroutineScopeKt.MainScope();
        this.pairState = IdleState.INSTANCE;
        this.code = "";

        // This field receives keyboard, paste and autofill input, and the six boxes only display
        // it.
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Up to 12 characters are accepted although there are six boxes. updateViews draws only
        // the first six, so pasting "12345678" shows 1 to 6.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // The SMS one-time-code hint lets autofill services offer a received code.
        input.setAutofillHints("smsOTPCode");
        input.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        input.setBackground(null);
        // Transparent text, no cursor and alpha 0.011 keep the field practically invisible while
        // it still sits over the boxes and can take focus.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setAlpha(0.011f);
        input.setContentDescription(activity.getString(R.string.pairing_code));
        input.setOnFocusChangeListener(new CodeFocusListener(this));
        input.addTextChangedListener(new CodeTextWatcher(this, 0));
        this.codeInput = input;

        this.codeViews = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            TextView box = new TextView(getContext());
            // "tnum" gives every digit the same width so the boxes don't shift as digits change.
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f);
            // Weight 600 with italic off; this three-argument Typeface.create needs API 28.
            box.setTypeface(Typeface.create(Typeface.DEFAULT, 600, false));
            box.setFontFeatureSettings("tnum");
            box.setTextColor(((Activity) this.kit.context).getColor(R.color.text));
            // Caps each box at 48dp even when the equal weights in rebuildContent would make it
            // wider.
            box.setMaxWidth(this.kit.dpToPx(48));
            // Screen readers read the code from the EditText only.
            box.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            this.codeViews.add(box);
        }

        this.messageView = new TextView(activity);

        setOnDismissListener(new DismissListener(this, 0));

        // Must run after codeInput, codeViews and messageView exist, because the layout attaches
        // all three.
        rebuildContent();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Focus is requested every time the sheet starts, not only the first time.
        focusInput();
    }

    public final void focusInput() {
        AppUtils current = this.pairState;
        // In these states updateViews also disables the field, so no focus is requested.
        if (current.isSpecialState()) {
            return;
        }
        View input = this.codeInput;
        input.requestFocus();
        // The follow-up task runs on a later pass of the view's message queue, after the focus
        // request.
        input.post(new TaskRunnable(1, this));
    }

    public final void setCode(String value) {
        EditText editText = this.codeInput;
        // Equal text is left untouched, so the cursor and text listeners are not disturbed.
        if (Objects.equals(editText.getText().toString(), value)) {
            return;
        }
        this.suppressTextChange = true;
        editText.setText(value);
        // Moves the cursor to the end so further typing appends.
        editText.setSelection(value.length());
        this.suppressTextChange = false;
    }

    public final void rebuildContent() {
        // Every call starts from an empty content area, and the views kept in fields are
        // re-attached below.
        this.content.removeAllViews();

        String heading = getContext().getString(R.string.pair_computer);
        View headingView = this.addHeading(heading);
        this.addSection(headingView, 0);

        AppUtils current = this.pairState;
        if (current instanceof PairedState) {
            Device device = ((PairedState) current).device;
            LinearLayout statusRow = new LinearLayout(getContext());
            statusRow.setOrientation(LinearLayout.HORIZONTAL);
            statusRow.setGravity(Gravity.CENTER_VERTICAL);

            ViewFactory factory = this.kit;
            View iconView = factory.createIconCircle(R.drawable.ic_check, R.color.success_bg, R.color.success);
            statusRow.addView(iconView);

            LinearLayout textColumn = new LinearLayout(statusRow.getContext());
            textColumn.setOrientation(LinearLayout.VERTICAL);

            String name = device.getName();
            String pairedText = textColumn.getContext().getString(R.string.is_paired, name);
            View pairedLabel = ViewFactory.createLabel(factory, pairedText, TextStyle.Headline, 0, 0, 12);
            textColumn.addView(pairedLabel);

            // A short code derived from the device id is shown in the key-saved line.
            String deviceCode = Remote_coreKt.deviceCode(device.getId());
            String keyMessage = textColumn.getContext().getString(R.string.key_saved, deviceCode);
            View keyLabel = ViewFactory.createLabel(factory, keyMessage, TextStyle.Sub, R.color.text2, 0, 8);
            textColumn.addView(keyLabel);

            // Width 0 with weight 1 makes the text column take all space left of the icon.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            textParams.leftMargin = factory.dpToPx(14);
            statusRow.addView(textColumn, textParams);

            this.addSection(statusRow, 18);
        } else {
            // Every state except PairedState shows the code entry, including the error and
            // checking states.
            String prompt = getContext().getString(R.string.type_code);
            View promptView = ViewFactory.createLabel(this.kit, prompt, TextStyle.Sub, R.color.text2, 0, 8);
            this.addSection(promptView, 4);

            LinearLayout codeColumn = new LinearLayout(getContext());
            codeColumn.setOrientation(LinearLayout.VERTICAL);
            codeColumn.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout codeRow = new LinearLayout(codeColumn.getContext());
            codeRow.setOrientation(LinearLayout.HORIZONTAL);
            codeRow.setGravity(Gravity.CENTER);

            int index = 0;
            Iterator<TextView> iterator = this.codeViews.iterator();
            while (iterator.hasNext()) {
                View box = iterator.next();
                int i = index + 1;
                // A view may have only one parent, and addView throws if the box still sits in the
                // row from an earlier rebuild.
                ViewParent parent = box.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(box);
                }

                ViewFactory factory = this.kit;
                // Equal weights split the row width evenly among the six boxes at 56dp high.
                LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(0, this.kit.dpToPx(56), 1.0f);
                if (index > 0) {
                    // wider gap between the two groups of three digits
                    int gap = index == 3 ? 14 : 8;
                    boxParams.leftMargin = factory.dpToPx(gap);
                }
                codeRow.addView(box, boxParams);
                index = i;
            }

            // A FrameLayout stacks its children, and the EditText is added after the row, so it
            // lies on top of the boxes and catches touches there.
            FrameLayout codeCell = new FrameLayout(codeColumn.getContext());
            FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            codeCell.addView(codeRow, rowParams);

            EditText codeField = this.codeInput;
            ViewParent inputParent = codeField.getParent();
            ViewGroup inputGroup = inputParent instanceof ViewGroup ? (ViewGroup) inputParent : null;
            if (inputGroup != null) {
                inputGroup.removeView(codeField);
            }
            FrameLayout.LayoutParams fieldParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.kit.dpToPx(56));
            // Gets the same 56dp height as the boxes so it covers them exactly.
            codeCell.addView(codeField, fieldParams);

            // A tap anywhere on the cell goes to the kind-1 click handler.
            codeCell.setOnClickListener(new DispatchingClickListener(1, this));

            int screenWidth = codeColumn.getContext().getResources().getDisplayMetrics().widthPixels;
            int maxRowWidth = this.kit.dpToPx(360);
            int sideMargins = this.kit.dpToPx(40);
            // For example, if dpToPx(360) is 945 and dpToPx(40) is 105 on a 1080-pixel-wide
            // screen, the width is min(945, 975) = 945. Narrower screens get the screen width
            // minus the margin.
            int rowWidthPx = Math.min(maxRowWidth, screenWidth - sideMargins);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(rowWidthPx, LinearLayout.LayoutParams.WRAP_CONTENT);
            codeColumn.addView(codeCell, columnParams);

            TextView message = this.messageView;
            ViewParent messageParent = message.getParent();
            ViewGroup messageGroup = messageParent instanceof ViewGroup ? (ViewGroup) messageParent : null;
            // The status line is detached from its previous column for the same single-parent
            // reason as the boxes.
            if (messageGroup != null) {
                messageGroup.removeView(message);
            }
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageParams.topMargin = this.kit.dpToPx(14);
            codeColumn.addView(message, messageParams);

            // Fills the boxes and message for the current state before the column is shown.
            this.updateViews();

            this.addSection(codeColumn, 22);
        }

        View actionRow;
        AppUtils shownState = this.pairState;
        if (shownState instanceof PairedState) {
            String doneLabel = getContext().getString(R.string.done);
            // Both paired buttons receive the paired state, so their handlers can reach the paired
            // device.
            ConfirmListener doneListener = new ConfirmListener(this, shownState, 0);
            TextView doneButton = ViewFactory.createButton(this.kit, doneLabel, ButtonStyle.Secondary, null, 0, doneListener, 28);

            String connectLabel = getContext().getString(R.string.connect_now);
            ConfirmListener connectListener = new ConfirmListener(this, shownState, 1);
            TextView connectButton = ViewFactory.createButton(this.kit, connectLabel, ButtonStyle.Primary, null, 0, connectListener, 28);

            actionRow = this.kit.createButtonRow(doneButton, connectButton);
        } else {
            // After these three outcomes the code cannot be retried, so the user can close the
            // sheet or start over with a new code.
            boolean dismissOnly = (shownState instanceof TooManyCodesState)
                    || (shownState instanceof ExpiredState)
                    || (shownState instanceof NoComputerState);
            if (dismissOnly) {
                String closeLabel = getContext().getString(R.string.close);
                ResetListener closeListener = new ResetListener(this, 0);
                TextView closeButton = ViewFactory.createButton(this.kit, closeLabel, ButtonStyle.Secondary, null, 0, closeListener, 28);

                String retryLabel = getContext().getString(R.string.try_new_code);
                ResetListener retryListener = new ResetListener(this, 1);
                TextView retryButton = ViewFactory.createButton(this.kit, retryLabel, ButtonStyle.Primary, null, 0, retryListener, 28);

                actionRow = this.kit.createButtonRow(closeButton, retryButton);
            } else {
                String cancelLabel = getContext().getString(R.string.cancel);
                ResetListener cancelListener = new ResetListener(this, 2);
                TextView cancelButton = ViewFactory.createButton(this.kit, cancelLabel, ButtonStyle.Secondary, null, 0, cancelListener, 28);
                actionRow = this.kit.createButtonRow(cancelButton);
            }
        }

        this.addSection(actionRow, 22);

        // Uses the state read at the start of this method. Only CheckingState pins the sheet, and
        // then back and outside taps do not cancel it.
        this.pinned = current instanceof CheckingState;
        setCancelable(!this.pinned);
    }

    public final void updateViews() {
        AppUtils current = this.pairState;

        Iterator<TextView> boxes = this.codeViews.iterator();
        int index = 0;
        while (boxes.hasNext()) {
            TextView boxView = boxes.next();
            int currentIndex = index + 1;

            // Marks the first empty box, but only in IdleState and while the field has focus. With
            // code "12" the box at index 2 gets the caret; with six digits no box qualifies.
            boolean activeBox = (current instanceof IdleState) && index == this.code.length() && this.codeInput.hasFocus();

            // digit typed at this position, or null past the end of the code
            Character digit = index < this.code.length() ? Character.valueOf(this.code.charAt(index)) : null;
            String boxText;
            if (digit != null) {
                boxText = digit.toString();
            } else {
                boxText = activeBox ? "|" : "";
            }
            boxView.setText(boxText);

            ViewFactory factory = this.kit;
            // Empty boxes, including the one with the caret, use the accent ink, and filled boxes
            // use the normal text colour.
            int inkRes = (digit == null) ? R.color.accent_ink : R.color.text;
            int inkColor = ((Activity) factory.context).getColor(inkRes);
            boxView.setTextColor(inkColor);

            // Each box gets a new background on every call, so no stroke from an earlier state
            // carries over.
            GradientDrawable drawable = new GradientDrawable();
            Context ctx = (Activity) factory.context;
            int fillColor = ctx.getColor(R.color.input);
            drawable.setColor(fillColor);
            float radiusPx = factory.dpToPxFloat(12);
            drawable.setCornerRadius(radiusPx);

            Integer borderColor = null;
            // A mismatch outlines all six boxes in the danger colour, which takes precedence over
            // the caret box's accent border.
            if (current instanceof MismatchState) {
                borderColor = R.color.danger;
            } else if (activeBox) {
                borderColor = R.color.accent_ink;
            }
            if (borderColor != null) {
                int borderWidth = factory.dpToPx(1.5f);
                int borderPaint = ctx.getColor(borderColor);
                drawable.setStroke(borderWidth, borderPaint);
            }

            boxView.setBackground(drawable);

            // Boxes are dimmed while checking and after the three outcomes that end the attempt.
            float alpha = 1.0f;
            if ((current instanceof CheckingState)
                || (current instanceof TooManyCodesState)
                || (current instanceof ExpiredState)
                || (current instanceof NoComputerState)) {
                alpha = 0.55f;
            }
            boxView.setAlpha(alpha);

            index = currentIndex;
        }

        Triple<String, Integer, Integer> message;
        View input = this.codeInput;
        // The field is disabled in special states, which stops typing until the state changes.
        input.setEnabled(!current.isSpecialState());

        if (current.equals(IdleState.INSTANCE)) {
            int pairId = R.string.code_paste;
            // With no digits yet the idle line explains where to find the code; once typing starts
            // it shows the paste hint.
            if (code.length() == 0) {
                pairId = R.string.code_where;
            }
            String idleMessage = getContext().getString(pairId);
            message = new Triple<>(idleMessage, R.color.text2, null);
        } else if (current.equals(CheckingState.INSTANCE)) {
            String checkingMessage = getContext().getString(R.string.checking);
            message = new Triple<>(checkingMessage, R.color.text2, null);
        } else if (current.equals(MismatchState.INSTANCE)) {
            String mismatchMessage = getContext().getString(R.string.code_mismatch);
            message = new Triple<>(mismatchMessage, R.color.danger, R.drawable.ic_error);
        } else if (current.equals(TooManyCodesState.INSTANCE)) {
            String limitMessage = getContext().getString(R.string.too_many_codes);
            message = new Triple<>(limitMessage, R.color.danger, R.drawable.ic_error);
        } else if (current.equals(ExpiredState.INSTANCE)) {
            String expiredMessage = getContext().getString(R.string.code_expired);
            message = new Triple<>(expiredMessage, R.color.warning, R.drawable.ic_warning);
        } else if (current.equals(NoComputerState.INSTANCE)) {
            String offlineMessage = getContext().getString(R.string.no_computer_open);
            message = new Triple<>(offlineMessage, R.color.warning, R.drawable.ic_warning);
        } else if (current instanceof ErrorState) {
            ErrorState errorState = (ErrorState) current;
            // An error carries its own text, and only the colour and icon are fixed here.
            message = new Triple<>(errorState.message, R.color.danger, R.drawable.ic_error);
        } else {
            // Any state type not handled above fails loudly, so a new pairing state needs a branch
            // here.
            if (!(current instanceof PairedState)) {
                throw new NoWhenBranchMatchedException();
            }
            // A paired dialog gets an empty message, since rebuildContent's paired branch does not
            // add messageView to the layout.
            message = new Triple<>("", R.color.text2, null);
        }

        String messageText = message.getFirst();
        int messageColor = message.getSecond();
        TextView status = this.messageView;
        status.setText(messageText);
        status.setGravity(Gravity.CENTER_HORIZONTAL);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        status.setTextColor(((Activity) this.kit.context).getColor(messageColor));
        status.setMinHeight(this.kit.dpToPx(40));

        // The third element is an icon resource, or null for no icon.
        Integer iconRes = message.getThird();
        Drawable drawable;
        if (iconRes != null) {
            int iconResValue = iconRes.intValue();

            Drawable baseDrawable = getContext().getDrawable(iconResValue);

            // mutate gives this drawable its own state, so the tint does not change other uses of
            // the same resource.
            Drawable tinted = baseDrawable.mutate();
            drawable = tinted;
            int iconSize = this.kit.dpToPx(16);
            // setCompoundDrawablesRelative uses the drawable's bounds, so they are set to 16dp
            // here.
            drawable.setBounds(0, 0, iconSize, iconSize);

            int messageColorInt = ((Activity) this.kit.context).getColor(messageColor);
            tinted.setTint(messageColorInt);
        } else {
            drawable = null;
        }
        // The icon goes at the start edge, and null removes an icon left from an earlier state.
        status.setCompoundDrawablesRelative(drawable, null, null, null);
        status.setCompoundDrawablePadding(this.kit.dpToPx(6));
        // Screen readers announce message changes without interrupting.
        status.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
    }
}
