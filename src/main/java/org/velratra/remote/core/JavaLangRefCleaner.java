package org.velratra.remote.core;

import java.lang.ref.Cleaner;

import checks.NullChecks;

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
        NullChecks.checkParameter("value", obj);
        NullChecks.checkParameter("cleanUpTask", runnable);
        // The runnable must not refer to obj. If it does, obj stays reachable and the action never
        // runs until clean() is called.
        Cleaner.Cleanable cleanableRegister = this.cleaner.register(obj, runnable);
        NullChecks.checkExpression("register(...)", cleanableRegister);
        return new JavaLangRefCleanable(cleanableRegister);
    }
}
