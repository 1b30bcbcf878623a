package org.velratra.remote.core;

/**
 * markBad returns immediately. check and download suspend and are on SyraNixUpdater alone: Kotlin
 * cannot override their Java forms taking a Continuation.
 */
public interface SyraNixUpdaterInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void markBad(String version);
}
