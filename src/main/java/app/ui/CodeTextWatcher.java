/*
 * Text watcher shared by three dialogs, picked by kind: 0 is the pairing code entry, 1 the
 * feedback form and any other value the sign-in code entry. target must be the matching dialog
 * because each branch casts it. For pairing, afterTextChanged reduces the field to at most six
 * ASCII digits, writes them back through setCode and, on reaching six, sets the checking state and
 * launches one discovery coroutine in the dialog's scope. Feedback re-checks its send button on
 * every change. Sign-in clears a stale wrong-code error, redraws its boxes and starts verification
 * once six characters are present.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Objects;

import app.syranix.FeedbackDialog;
import app.syranix.SignInVerifyTask;
import app.syranix.SignInDialog;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CodeTextWatcher implements TextWatcher {
    public final SheetDialog target;
    public final int kind;

    public CodeTextWatcher(SheetDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {

        case 0: {
            PairingDialog pairingDialog = (PairingDialog) this.target;
            // While suppressTextChange is set the edit is ignored entirely, leaving code,
            // pairState and checkStarted untouched.
            if (pairingDialog.suppressTextChange) {
                return;
            }
            String typed = editable != null ? editable.toString() : null;
            if (typed == null) {
                typed = "";
            }
            boolean isSpecialState = pairingDialog.pairState.isSpecialState();
            AppUtils state = pairingDialog.pairState;
            // In a special state the stored code is written back, which discards the edit without
            // changing code or checkStarted.
            if (isSpecialState) {
                pairingDialog.setCode(pairingDialog.code);
                return;
            }
            // After a rejected code, keep only what was typed beyond it
            if (state instanceof MismatchState || (state instanceof ErrorState)) {
                // Example: with rejected code 123456, a field of 1234567 leaves 7, a field of
                // 12345 leaves nothing, and a longer field not starting with the code, such as
                // 9123456, is kept whole. In every case the state returns to idle.
                if (typed.length() > pairingDialog.code.length() && typed.startsWith(pairingDialog.code)) {
                    typed = typed.substring(pairingDialog.code.length());
                } else if (typed.length() <= pairingDialog.code.length()) {
                    typed = "";
                }
                pairingDialog.pairState = IdleState.INSTANCE;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < typed.length(); i++) {
                char c = typed.charAt(i);
                // ':' follows '9' in ASCII, so only the characters '0' through '9' survive;
                // letters, dashes, spaces and non-ASCII digits are dropped.
                if ('0' <= c && c < ':') {
                    sb.append(c);
                }
            }
            String digits = sb.toString();
            int length = digits.length();
            // Extra digits are cut off: pasting 12-34-567 yields 1234567, which becomes 123456.
            if (6 <= length) {
                length = 6;
            }
            String code = digits.substring(0, length);
            pairingDialog.code = code;
            // The cleaned code is written back so the field never shows non-digits or more than
            // six characters.
            pairingDialog.setCode(code);
            if (pairingDialog.code.length() == 6) {
                // checkStarted makes each arrival at six digits start a single check; dropping below
                // six clears it.
                if (!pairingDialog.checkStarted) {
                    pairingDialog.checkStarted = true;
                    String fullCode = pairingDialog.code;
                    // If a pairingJob already exists, no second check is launched; this return
                    // also skips updateViews.
                    if (pairingDialog.pairingJob == null) {
                        pairingDialog.pairState = CheckingState.INSTANCE;
                        pairingDialog.rebuildContent();
                        // The job is stored so that dismissing the dialog can cancel it; the
                        // coroutine receives the dialog and the six-digit code.
                        pairingDialog.pairingJob = BuildersKt.launch(pairingDialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairDiscoveryCoroutine(pairingDialog, fullCode));
                        return;
                    }
                    return;
                }
            } else {
                pairingDialog.checkStarted = false;
            }
            // Reached with fewer than six digits, or with six once a check was already started for
            // them.
            pairingDialog.updateViews();
            return;
        }

        default: {
            return;
        }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {

        case 0: {
            return;
        }

        case 1: {
            return;
        }

        default: {
            return;
        }

        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {

        case 0: {
            return;
        }

        case 1: {
            ((FeedbackDialog) this.target).updateSendEnabled();
            return;
        }

        default: {
            SignInDialog signInDialog = (SignInDialog) this.target;
            EditText codeInput = signInDialog.codeInput;
            // A code_wrong error is dropped as soon as the field holds any text, so it stops
            // showing while the user retypes.
            if (codeInput.getText().length() > 0 && Objects.equals(signInDialog.errorCode, "code_wrong"))
                signInDialog.errorCode = null;
            signInDialog.renderCodeBoxes();
            // Verification starts at exactly six characters, and the sending flag stops a repeat
            // change at that length from launching a second task. Unlike the pairing branch, this
            // flag is not cleared here when the length falls.
            if (signInDialog.codeInput.getText().length() == 6) {
                String code = signInDialog.codeInput.getText().toString();
                if (!signInDialog.sending) {
                    signInDialog.sending = true;
                    BuildersKt.launch(signInDialog.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInVerifyTask(signInDialog, code, null));
                }
            }
            return;
        }

        }
    }
}
