/*
 * Stateless singleton marker; INSTANCE is its only instance.
 */
package org.velratra.remote.android;

public final class NoHandle {

    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
