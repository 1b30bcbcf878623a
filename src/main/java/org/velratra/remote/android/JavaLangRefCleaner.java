package org.velratra.remote.android;

import java.lang.ref.Cleaner;

import m.e_2;

/**
 * Each instance creates its own Cleaner, and with it a new cleaning thread.
 */
final class JavaLangRefCleaner implements UniffiCleaner {

    private final Cleaner cleaner = Cleaner.create();

    public JavaLangRefCleaner() {
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        e_2.e("value", value);
        e_2.e("cleanUpTask", cleanUpTask);
        // cleanUpTask must not reference value, or value never becomes unreachable and the task
        // never runs.
        Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
        e_2.d("register(...)", cleanable);
        return new JavaLangRefCleanable(cleanable);
    }
}
