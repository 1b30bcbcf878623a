/*
 * Implements UniffiCleaner on JNA's internal cleaner and wraps each registration's handle in a
 * UniffiJnaCleanable.
 */
package org.velratra.remote.core;

import com.sun.jna.internal.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class UniffiJnaCleaner implements UniffiCleaner {
    /**
     * Cleaner.getCleaner returns JNA's shared instance, so every UniffiJnaCleaner registers with
     * that one cleaner rather than creating its own.
     */
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override // org.velratra.remote.core.UniffiCleaner
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(cleanUpTask, "cleanUpTask");
        // The task must not capture value, or the cleanup never triggers on collection.
        Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
        // Checking register's result here turns an unexpected null into an immediate
        // NullPointerException, rather than a failure later inside clean.
        Intrinsics.checkNotNullExpressionValue(cleanable, "register(...)");
        return new UniffiJnaCleanable(cleanable);
    }
}
