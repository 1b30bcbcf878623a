package app.syranix;

import java.util.List;

import kotlin.UInt;
import org.velratra.remote.core.Remote_coreKt;
import org.velratra.remote.core.SyraNixNotice;

/**
 * Applies one offer to the model and is posted through model.handler.
 */
public final class OfferUpdater implements Runnable {

    public final SyraNixManager model;

    public final SyraNixNotice notice;

    public final List nodes;

    public OfferUpdater(SyraNixManager model, SyraNixNotice syraNixNotice, List nodes) {
        this.model = model;
        this.notice = syraNixNotice;
        this.nodes = nodes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SyraNixManager syraNixManager = this.model;
        SyraNixNotice syraNixNotice = this.notice;
        UInt minutes;
        UInt kbps;
        // Usage is replaced on every offer and becomes null when no notice arrives.
        syraNixManager.usage = syraNixNotice != null ? new Notice(syraNixNotice.getCode(),
                (minutes = syraNixNotice.getMinutes_0hXNFcg()) != null ? Integer.valueOf(Remote_coreKt.unboxUInt(minutes)) : null,
                (kbps = syraNixNotice.getKbps_0hXNFcg()) != null ? Integer.valueOf(Remote_coreKt.unboxUInt(kbps)) : null) : null;
        // Nodes are replaced and saved only when nothing is pending and the list is non-empty and
        // different. An empty offer never clears the saved nodes.
        if (!syraNixManager.pending && (!this.nodes.isEmpty()) && !this.nodes.equals(syraNixManager.nodes)) {
            syraNixManager.nodes = this.nodes;
            syraNixManager.save();
        }
        // Listeners are notified even when the nodes did not change, because usage may have.
        syraNixManager.notifyListeners();
    }
}
