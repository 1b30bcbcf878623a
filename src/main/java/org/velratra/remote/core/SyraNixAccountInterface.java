package org.velratra.remote.core;

import java.util.List;

/**
 * Sign-in is split into signInStart, which takes an email, and signInVerify, which takes a code.
 */
public interface SyraNixAccountInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    List<SyraNixNode> nodes();

    /**
     * nodes and setSettings return directly. The suspending methods are on SyraNixAccount alone:
     * Kotlin cannot override their Java forms taking a Continuation.
     */
    void setSettings(SyraNixSettings settings);
}
