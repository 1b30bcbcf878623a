/*
 * Stores byte arrays under string keys. load may throw IOException, remove returns nothing and
 * save returns a boolean.
 */
package org.velratra.remote.core;

import java.io.IOException;

public interface KeyStore {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    byte[] load(String key) throws IOException;

    void remove(String key);

    boolean save(String key, byte[] value);
}
