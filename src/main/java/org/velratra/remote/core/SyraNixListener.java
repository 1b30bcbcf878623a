package org.velratra.remote.core;

import java.util.List;

public interface SyraNixListener {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * Each call delivers one notice together with a list of SyraNixNode values.
     */
    void onOffer(SyraNixNotice notice, List<SyraNixNode> nodes);
}
