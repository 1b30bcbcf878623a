package app.syranix;

import java.util.List;

import org.velratra.remote.core.SyraNixListener;
import org.velratra.remote.core.SyraNixNotice;

public final class SyraNixOfferListener implements SyraNixListener {

    public final SyraNixManager model;

    public SyraNixOfferListener(SyraNixManager syraNixManager) {
        this.model = syraNixManager;
    }

    @Override // org.velratra.remote.core.SyraNixListener
    public final void onOffer(SyraNixNotice sr, List nodes) {
        // Posts the update so the model is only changed on the handler's thread, not the caller's.
        this.model.handler.post(new OfferUpdater(this.model, sr, nodes));
    }
}
