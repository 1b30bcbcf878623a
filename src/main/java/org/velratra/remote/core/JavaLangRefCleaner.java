package org.velratra.remote.core;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleaner implements UniffiCleaner {
    /**
     * Cleaner.create starts its own daemon thread for each JavaLangRefCleaner instance.
     */
    private final Cleaner cleaner = Cleaner.create();

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override // org.velratra.remote.core.UniffiCleaner
    public UniffiCleaner.Cleanable register(Object obj, Runnable runnable) {
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(runnable, "cleanUpTask");
        // The runnable must not refer to obj. If it does, obj stays reachable and the action never
        // runs until clean() is called.
        Cleaner.Cleanable cleanableRegister = this.cleaner.register(obj, runnable);
        Intrinsics.checkNotNullExpressionValue(cleanableRegister, "register(...)");
        return new JavaLangRefCleanable(cleanableRegister);
    }
}
