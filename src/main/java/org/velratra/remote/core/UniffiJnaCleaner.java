package org.velratra.remote.core;

import com.sun.jna.internal.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class UniffiJnaCleaner implements UniffiCleaner {
    /**
     * Cleaner.getCleaner returns JNA's shared cleaner instead of creating a new one for each
     * instance.
     */
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override // org.velratra.remote.core.UniffiCleaner
    public UniffiCleaner.Cleanable register(Object obj, Runnable runnable) {
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(runnable, "cleanUpTask");
        // The runnable must not capture obj, or the cleanup never triggers on collection.
        Cleaner.Cleanable cleanableRegister = this.cleaner.register(obj, runnable);
        Intrinsics.checkNotNullExpressionValue(cleanableRegister, "register(...)");
        return new UniffiJnaCleanable(cleanableRegister);
    }
}
