/*
 * Converts an offer into a Notice with plain Integer minutes and kbps and stores it as
 * manager.usage. It then replaces and saves the node list if that list changed, and notifies
 * listeners.
 */
package app.syranix;

import java.util.List;

import kotlin.UInt;
import org.velratra.remote.core.Remote_coreKt;
import org.velratra.remote.core.SyraNixNotice;

/**
 * Applies one offer to the manager and is posted through manager.handler.
 */
public final class OfferUpdater implements Runnable {

    public final SyraNixManager manager;

    public final SyraNixNotice notice;

    public final List nodes;

    public OfferUpdater(SyraNixManager manager, SyraNixNotice notice, List nodes) {
        this.manager = manager;
        this.notice = notice;
        this.nodes = nodes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UInt minutes;
        UInt kbps;
        // A null notice clears usage, and a missing minute or kbps value stays null.
        manager.usage = notice != null ? new Notice(notice.getCode(),
                (minutes = notice.getMinutes_0hXNFcg()) != null ? Integer.valueOf(Remote_coreKt.unboxUInt(minutes)) : null,
                (kbps = notice.getKbps_0hXNFcg()) != null ? Integer.valueOf(Remote_coreKt.unboxUInt(kbps)) : null) : null;
        // Pending, an empty offer or an equal list leaves the saved nodes untouched.
        if (!manager.pending && (!this.nodes.isEmpty()) && !this.nodes.equals(manager.nodes)) {
            manager.nodes = this.nodes;
            manager.save();
        }
        manager.notifyListeners();
    }
}
