/*
 * A checked exception carrying a message. Its constructor rejects a null message through Kotlin's
 * parameter check.
 */
package org.velratra.remote.core;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
