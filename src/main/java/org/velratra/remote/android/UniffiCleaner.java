/*
 * Common interface for cleaner implementations: register ties a cleanup task to an object and
 * returns a Cleanable that can run the task early.
 */
package org.velratra.remote.android;

public interface UniffiCleaner {

    Companion COMPANION = Companion.$$INSTANCE;

    public interface Cleanable {
        void clean();
    }

    Cleanable register(Object value, Runnable cleanUpTask);

    public static final class Companion {

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
