package app.syranix;

import java.util.List;

import org.velratra.remote.core.SyraNixListener;
import org.velratra.remote.core.SyraNixNotice;

public final class SyraNixOfferListener implements SyraNixListener {

    public final SyraNixManager manager;

    public SyraNixOfferListener(SyraNixManager manager) {
        this.manager = manager;
    }

    @Override // org.velratra.remote.core.SyraNixListener
    public final void onOffer(SyraNixNotice notice, List nodes) {
        // Posts the update so the manager is only changed on the handler's thread, not the caller's.
        this.manager.handler.post(new OfferUpdater(this.manager, notice, nodes));
    }
}
