/*
 * Watches the notice derived by SyraNixManager and shows a long toast for three relay codes.
 * lastError keeps the last code shown, so the same relay code does not toast twice in a row.
 */
package app.syranix;

import app.util.AppUtils;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import java.util.Set;

import org.velratra.remote.StreamActivity;

public final class RelayStatusPresenter {
    /**
     * Only these notice codes can raise a toast here.
     */
    public static final Set RELAY_ERRORS = SetsKt.setOf(new String[]{"relay_time_low", "relay_stretch_used", "no_node"});
    public final StreamActivity activity;
    public final SyraNixManager manager;
    public final org.rustls.platformverifier.a_2 listener;
    public String lastError;
    public double lastRttMs;

    public RelayStatusPresenter(StreamActivity activity) {
        this.activity = activity;
        this.manager = AppUtils.getApp(activity).getSyraNix();
        this.listener = new org.rustls.platformverifier.a_2(5, this);
    }

    // Shows each relay notice once until a different one arrives
    public final void showStatus() {
        Notice status = this.manager.getStatus();
        if (status == null) {
            return;
        }
        String code = status.code;
        // Codes outside the set leave lastError unchanged: relay_time_low, then not_signed_in,
        // then relay_time_low gives one toast.
        if (RELAY_ERRORS.contains(code) && !Intrinsics.areEqual(code, this.lastError)) {
            String noticeMessage = AppUtils.getNoticeMessage(activity, status);
            // With no message text, lastError stays unset, so the next call tries again.
            if (noticeMessage == null) {
                return;
            }
            this.lastError = code;
            Toast.makeText(activity, noticeMessage, Toast.LENGTH_LONG).show();
        }
    }
}
