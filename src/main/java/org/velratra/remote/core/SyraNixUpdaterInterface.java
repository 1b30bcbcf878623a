package org.velratra.remote.core;

import kotlin.coroutines.Continuation;

/**
 * check and download finish through a Completion, while markBad returns immediately.
 */
public interface SyraNixUpdaterInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    Object check(String manifestUrl, Continuation<?> continuation);

    Object download(SyraNixUpdateInfo update, String destDir, Continuation<?> continuation);

    void markBad(String sha256);
}
