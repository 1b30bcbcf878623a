/*
 * Stateless singleton with a private constructor and no members besides INSTANCE.
 */
package org.velratra.remote.android;

public final class UniffiWithHandle {
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
