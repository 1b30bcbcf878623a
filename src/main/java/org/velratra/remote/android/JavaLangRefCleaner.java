/*
 * UniffiCleaner backed by a java.lang.ref.Cleaner created for each instance. That Cleaner runs
 * each registered task on its own thread once the registered object becomes phantom reachable.
 */
package org.velratra.remote.android;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleaner implements UniffiCleaner {

    private final Cleaner cleaner = Cleaner.create();

    public JavaLangRefCleaner() {
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(cleanUpTask, "cleanUpTask");
        // The task must not reference value; otherwise value never becomes unreachable, and the
        // task runs only through an explicit clean.
        Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
        Intrinsics.checkNotNullExpressionValue(cleanable, "register(...)");
        return new JavaLangRefCleanable(cleanable);
    }
}
