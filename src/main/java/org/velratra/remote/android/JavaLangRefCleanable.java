package org.velratra.remote.android;

import java.lang.ref.Cleaner;

import m.e_2;

/**
 * clean runs the registered task at most once, even if garbage collection would also trigger it.
 */
final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {

    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        e_2.e("cleanable", cleanable);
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
