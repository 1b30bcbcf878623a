package org.velratra.remote.core;

import java.util.List;

/**
 * Every method here returns its result directly. The suspending ones and those with unsigned
 * arguments or results are on RemoteClient alone: Kotlin cannot override their Java forms.
 */
public interface RemoteClientInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void disconnect();

    void forget(String id);

    String id();

    LinkInfo link();

    void networkChanged();

    List<Device> paired();

    AudioFrame popAudio();

    List<Route> routes();

    void sendControl(Msg msg);

    /**
     * The send result is a boolean, and sendInputAt adds a client timestamp.
     */
    boolean sendInput(InputEvent event);

    void setName(String name);

    void setRelayOnly(boolean relayOnly);

    void shutdown();
}
