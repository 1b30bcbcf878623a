/*
 * UniffiCleaner built on JNA's internal Cleaner from getCleaner. create chooses it when
 * java.lang.ref.Cleaner cannot be loaded, and each registration wraps the returned handle in
 * UniffiJnaCleanable.
 */
package org.velratra.remote.android;

import com.sun.jna.internal.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class UniffiJnaCleaner implements UniffiCleaner {

    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(cleanUpTask, "cleanUpTask");
        // The task must not reference value, or value is never collected.
        Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
        Intrinsics.checkNotNullExpressionValue(cleanable, "register(...)");
        return new UniffiJnaCleanable(cleanable);
    }
}
