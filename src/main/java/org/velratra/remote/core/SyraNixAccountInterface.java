package org.velratra.remote.core;

import kotlin.coroutines.Continuation;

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

    Object account(Continuation<?> continuation);

    List<SyraNixNode> nodes();

    Object sendFeedback(String kind, String message, Continuation<?> continuation);

    /**
     * nodes and setSettings return directly. Every other method here finishes through a
     * Completion.
     */
    void setSettings(SyraNixSettings settings);

    Object signInStart(String email, Continuation<?> continuation);

    Object signInVerify(String code, Continuation<?> continuation);

    Object signOut(Continuation<?> continuation);
}
