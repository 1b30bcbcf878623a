package org.velratra.remote.core;

import kotlin.ULong;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Methods taking a Completion return Object and finish through that Completion. The rest return
 * their result directly.
 */
public interface RemoteClientInterface {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * relayOnly is given per connection here and can also be changed later through setRelayOnly.
     */
    Object connect(String deviceId, Hello hello, boolean relayOnly, Continuation<?> continuation);

    void disconnect();

    Object discoverPairing_4PLdz1A(long timeout, Continuation<?> continuation);

    Object findPairingHost(String hostId, Continuation<?> continuation);

    void forget(String id);

    String id();

    LinkInfo link();

    void networkChanged();

    Object pair(PairingHost host, String pin, Continuation<?> continuation);

    List<Device> paired();

    AudioFrame popAudio();

    Object presence(Continuation<?> continuation);

    List<Route> routes();

    void sendControl(Msg msg);

    /**
     * The send result is a boolean, and sendInputAt adds a client timestamp.
     */
    boolean sendInput(InputEvent input);

    boolean sendInputAt_2TYgG_w(InputEvent input, long clientTsUs);

    void sendMic_qim9Vi0(int codec, byte[] data);

    void sendReceiverReport_zly0blg(int lowestVsync, int highestVsync, int timeRef);

    /**
     * The result is unsigned 64-bit (ULong), so do not treat it as a signed long.
     */
    ULong sessionClockUs_6VbMDqA();

    void setName(String name);

    void setRelayOnly(boolean relayOnly);

    void shutdown();
}
