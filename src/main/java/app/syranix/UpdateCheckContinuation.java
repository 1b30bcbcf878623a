/*
 * Saved state for the suspending UpdateManager.downloadUpdate. It holds the locals kept across
 * suspensions, the last result and the resume label. invokeSuspend stores the result, flags the
 * label as resumed and re-enters downloadUpdate with this continuation, which then resumes from
 * the saved label.
 */
package app.syranix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.velratra.remote.core.SyraNixUpdateInfo;
import org.velratra.remote.core.SyraNixUpdater;

public final class UpdateCheckContinuation extends ContinuationImpl {
    public UpdateManager manager;
    public SyraNixUpdater updater;
    public SyraNixUpdateInfo info;
    public Object result;
    public int label;
    public final UpdateManager owner;

    public UpdateCheckContinuation(UpdateManager updateManager, Continuation completion) {
        super(completion);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call
        label |= 0x80000000;
        // The null arguments are unused on resume; the saved fields supply the state.
        return this.owner.downloadUpdate(null, null, this);
    }
}
