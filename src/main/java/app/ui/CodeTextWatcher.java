package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Objects;

import app.syranix.FeedbackDialog;
import app.syranix.ShowSignedInTask;
import app.syranix.SignInDialog;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Text watcher shared by kind: 0 is the pairing code, 1 the feedback form, any other kind the
 * sign-in code.
 */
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
            // Edits made while this flag is set are ignored entirely.
            if (pairingDialog.suppressTextChange) {
                return;
            }
            String editable2 = editable != null ? editable.toString() : null;
            if (editable2 == null) {
                editable2 = "";
            }
            boolean isSpecialState = pairingDialog.pairState.isSpecialState();
            AppUtils appUtils = pairingDialog.pairState;
            // In special states the field is reverted to the stored code, so typing has no effect.
            if (isSpecialState) {
                pairingDialog.setCode(pairingDialog.code);
                return;
            }
            // After a rejected code, keep only what was typed beyond it
            if (appUtils instanceof MismatchState || (appUtils instanceof ErrorState)) {
                // With code "123456" rejected, "1234567" leaves "7"; an input no longer than the
                // old code clears to empty.
                if (editable2.length() > pairingDialog.code.length() && editable2.startsWith(pairingDialog.code)) {
                    String substring = editable2.substring(pairingDialog.code.length());
                    editable2 = substring;
                } else if (editable2.length() <= pairingDialog.code.length()) {
                    editable2 = "";
                }
                pairingDialog.pairState = IdleState.INSTANCE;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < editable2.length(); i++) {
                char charAt = editable2.charAt(i);
                // ':' follows '9', so only ASCII digits are kept.
                if ('0' <= charAt && charAt < ':') {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            int length = sb2.length();
            // At most six digits are kept, e.g. "12a34567" becomes "123456".
            if (6 <= length) {
                length = 6;
            }
            String substring2 = sb2.substring(0, length);
            pairingDialog.code = substring2;
            pairingDialog.setCode(substring2);
            if (pairingDialog.code.length() == 6) {
                // ready makes each arrival at six digits start a single check; dropping below six
                // clears it.
                if (!pairingDialog.ready) {
                    pairingDialog.ready = true;
                    PairingDialog pairingDialog2 = pairingDialog;
                    String str = pairingDialog2.code;
                    // A check only starts when no pairing job exists. The state is shown as
                    // checking before the launch.
                    if (pairingDialog2.pairingJob == null) {
                        pairingDialog2.pairState = CheckingState.INSTANCE;
                        pairingDialog2.rebuildContent();
                        pairingDialog2.pairingJob = BuildersKt.launch(pairingDialog2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairDiscoveryCoroutine(pairingDialog2, str));
                        return;
                    }
                    return;
                }
            } else {
                pairingDialog.ready = false;
            }
            // Reached when fewer than six digits remain or a check was already started.
            pairingDialog.updateViews();
            return;
        }

        default: {
            return;
        }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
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
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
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
            EditText editText = signInDialog.codeInput;
            // Typing clears only the "code_wrong" error; other errors stay.
            if (editText.getText().length() > 0 && Objects.equals(signInDialog.errorCode, "code_wrong"))
                signInDialog.errorCode = null;
            signInDialog.renderCodeBoxes();
            EditText editText2 = signInDialog.codeInput;
            if (editText2.getText().length() == 6) {
                EditText editText3 = signInDialog.codeInput;
                String obj = editText3.getText().toString();
                // sending stops a second submission while one for a six-character code is under
                // way.
                if (!signInDialog.sending) {
                    signInDialog.sending = true;
                    BuildersKt.launch(signInDialog.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSignedInTask(signInDialog, obj, null));
                }
            }
            return;
        }

        }
    }
}
