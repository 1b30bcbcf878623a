package org.velratra.remote.core;

/**
 * register ties a cleanup task to an object becoming unreachable, and the returned Cleanable's
 * clean runs that task on demand.
 */
public interface UniffiCleaner {
    public static final Companion COMPANION = Companion.INSTANCE;

    public interface Cleanable {
        void clean();
    }

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    Cleanable register(Object value, Runnable cleanUpTask);
}
