package org.velratra.remote.core;

/**
 * A stateless singleton whose private constructor leaves INSTANCE as its only value.
 */
public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
