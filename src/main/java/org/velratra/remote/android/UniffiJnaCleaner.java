package org.velratra.remote.android;

import com.sun.jna.internal.Cleaner;

import m.e_2;

final class UniffiJnaCleaner implements UniffiCleaner {

    /**
     * All instances share the single process-wide cleaner that JNA's getCleaner returns.
     */
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        e_2.e("value", value);
        e_2.e("cleanUpTask", cleanUpTask);
        // As with java.lang.ref.Cleaner, cleanUpTask must not hold value, or it never runs.
        Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
        e_2.d("register(...)", cleanable);
        return new UniffiJnaCleanable(cleanable);
    }
}
