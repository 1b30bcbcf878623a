package org.velratra.remote.core;

/**
 * Receives the core's events (connection, video, control messages, presence).
 */
public interface ClientListener {
    void onEvent(RemoteEvent event);
}
