/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to UniffiCleaner.Cleanable by forwarding clean. Cleaner
 * runs the wrapped action at most once, whether it is triggered here or by the cleaner.
 */
package org.velratra.remote.android;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {

    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        Intrinsics.checkNotNullParameter(cleanable, "cleanable");
        this.cleanable = cleanable;
    }

    public final Cleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
