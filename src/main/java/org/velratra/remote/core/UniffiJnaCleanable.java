/*
 * Wraps JNA's internal Cleaner.Cleanable behind UniffiCleaner.Cleanable and forwards clean to it.
 */
package org.velratra.remote.core;

import com.sun.jna.internal.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(Cleaner.Cleanable cleanable) {
        Intrinsics.checkNotNullParameter(cleanable, "cleanable");
        this.cleanable = cleanable;
    }

    @Override // org.velratra.remote.core.UniffiCleaner.Cleanable
    public void clean() {
        // There is no guard here, so what a repeated call does depends on JNA's Cleanable.
        this.cleanable.clean();
    }
}
