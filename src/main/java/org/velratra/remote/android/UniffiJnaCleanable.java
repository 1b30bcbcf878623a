/*
 * Adapts JNA's internal Cleaner.Cleanable to UniffiCleaner.Cleanable by forwarding clean.
 * UniffiJnaCleaner returns it when create has fallen back from java.lang.ref.Cleaner.
 */
package org.velratra.remote.android;

import com.sun.jna.internal.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {

    private final Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(Cleaner.Cleanable cleanable) {
        Intrinsics.checkNotNullParameter(cleanable, "cleanable");
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
