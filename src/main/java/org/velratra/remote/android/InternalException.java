/*
 * Checked exception with a non-null message, thrown for Rust panics and unknown call statuses.
 */
package org.velratra.remote.android;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
