package org.velratra.remote.core;

/**
 * Three calls: add_jXDDuk8 takes two longs and an int, report returns a VsyncReport, and reset
 * takes no arguments.
 */
public interface LeadStatsInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void add_jXDDuk8(long tsUs, long delta, int vsyncCount);

    VsyncReport report();

    void reset();
}
