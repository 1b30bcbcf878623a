/*
 * Routes callbacks from the remote streaming client into StreamActivity, and the kind fixed at
 * construction picks which one applies. Kind 0 applies new screen insets, 1 stores the
 * RemoteClient and starts video, 2 handles connection events, and any other kind forwards input
 * events. Most connection events are ignored once disconnectedByUser is set, but route, stats and
 * disconnect handling still update relay data. Welcome and Format messages reset the stream format
 * and codec on both the activity and its video, and Welcome also sets hostFeatures. The input case
 * later reads hostFeatures to show a one-time toast when pad input goes to a host without pad
 * support.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.syranix.RelayStatusPresenter;
import app.syranix.SyraNixManager;
import app.util.AppUtils;
import app.input.InputSink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.velratra.remote.App;
import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.android.AndroidVideo;
import org.velratra.remote.core.DisconnectReason;
import org.velratra.remote.core.InputEvent;
import org.velratra.remote.core.Msg;
import org.velratra.remote.core.RemoteClient;
import org.velratra.remote.core.RemoteEvent;
import org.velratra.remote.core.Route;
import org.velratra.remote.core.StreamFormat;

public final class StreamCallback implements Function1<Object, Unit>, InputSink {
    /**
     * invoke switches on this value once per call. Any value other than 0, 1 and 2 selects the
     * input case.
     */
    public final int kind;
    public final StreamActivity activity;

    public StreamCallback(StreamActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        StreamActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The argument is cast to the type the kind expects, so an argument of the wrong
                // type fails with ClassCastException before the null check runs.
                ScreenInsets layout = (ScreenInsets) arg;
                Intrinsics.checkNotNullParameter(layout, "it");
                activity.insets = layout;
                activity.updateLayout();
                return unit;
            }
            case 1: {
                RemoteClient client = (RemoteClient) arg;
                Intrinsics.checkNotNullParameter(client, "c");
                // The client is kept on the activity, where the game-mode code below and the menu
                // listener read it for sendControl.
                activity.client = client;
                activity.startVideo();
                return unit;
            }
            case 2: {
                RemoteEvent event = (RemoteEvent) arg;
                Intrinsics.checkNotNullParameter(event, "it");
                if (event instanceof RemoteEvent.Connected) {
                    if (!activity.disconnectedByUser) {
                        // A true videoStarting, set by an earlier Connected below, marks this
                        // event as a reconnect, so the existing video is told through
                        // reconnected(). On a first connect the flag is still false and is only
                        // set afterwards.
                        if (activity.videoStarting) {
                            AndroidVideo androidVideo = activity.video;
                            if (androidVideo != null) {
                                androidVideo.reconnected();
                            }
                        }
                        activity.connected = true;
                        activity.videoStarting = true;
                        // A Connected event may carry no route. When it has one, the route's
                        // round-trip time seeds the relay status and SyraNix is told about the
                        // route.
                        Route route = ((RemoteEvent.Connected) event).getRoute();
                        if (route != null) {
                            RelayStatusPresenter relayStatusPresenter = activity.streamRouting;
                            if (relayStatusPresenter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sr");
                                throw null;
                            }
                            relayStatusPresenter.lastRttMs = route.getRttMs();
                            App app = activity.app;
                            if (app == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            app.getSyraNix().updateRoute(route);
                        }
                        // Keyboard capture is turned on only after the connection is up, and then
                        // the controls are refreshed for the connected state.
                        AppUtils.setKeyboardCapture(activity, true);
                        activity.updateControls();
                    }
                } else if (event instanceof RemoteEvent.Control) {
                    if (!activity.disconnectedByUser) {
                        Msg msg = ((RemoteEvent.Control) event).getMsg();
                        if (msg instanceof Msg.Welcome) {
                            Integer previousFeatures = activity.hostFeatures;
                            int features = ((Msg.Welcome) msg).getV1().getFeatures_pVg5ArA();
                            // Compare against the previous features before replacing them. A first
                            // Welcome, or changed features, clears padSupportChecked so the pad-support toast
                            // in the input case can show once more.
                            if (previousFeatures == null || previousFeatures != features) {
                                activity.padSupportChecked = false;
                            }
                            activity.hostFeatures = ((Msg.Welcome) msg).getV1().getFeatures_pVg5ArA();
                            // The host's liveResize value is kept in liveResize.
                            activity.liveResize = ((Msg.Welcome) msg).getV1().getLiveResize();
                            // A gameMode that is already true is resent on every Welcome, so the
                            // host learns it even if the menu toggled it while no connection was
                            // up.
                            if (activity.gameMode) {
                                RemoteClient remoteClient = activity.client;
                                if (remoteClient != null) {
                                    remoteClient.sendControl(new Msg.GameMode(true));
                                }
                            }
                            // A Welcome carries a stream format, which is applied the same way as
                            // a Format message. After that, the overlay card is cleared and the
                            // general layout is refreshed.
                            StreamFormat streamFormat = ((Msg.Welcome) msg).getV1().getFormat();
                            activity.streamFormat = streamFormat;
                            activity.codec = streamFormat.getCodec();
                            AndroidVideo androidVideo = activity.video;
                            if (androidVideo != null) {
                                androidVideo.setCodec(streamFormat.getCodec());
                            }
                            activity.updateVideoLayout();
                            // The card is cleared here and not on Connected, so the connecting
                            // card shown by Reconnecting stays up until the host sends its
                            // Welcome.
                            activity.setOverlayCard(null);
                            activity.updateLayout();
                        } else if (msg instanceof Msg.Format) {
                            // A mid-stream Format updates the format, the codec and the video
                            // layout, but leaves the overlay card and the general layout
                            // untouched.
                            StreamFormat streamFormat = ((Msg.Format) msg).getV1();
                            activity.streamFormat = streamFormat;
                            activity.codec = streamFormat.getCodec();
                            AndroidVideo androidVideo = activity.video;
                            if (androidVideo != null) {
                                androidVideo.setCodec(streamFormat.getCodec());
                            }
                            activity.updateVideoLayout();
                        } else if (msg instanceof Msg.PadRumble) {
                            byte id = ((Msg.PadRumble) msg).getId_w2LRezQ();
                            // Only id 3 is acted on, and only while padButtons is visible. Other
                            // ids are dropped.
                            if (id == 3) {
                                View view = activity.padButtons;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("padButtons");
                                    throw null;
                                } else if (view.getVisibility() == View.VISIBLE) {
                                    RumbleHelper rumbleHelper = activity.rumble;
                                    if (rumbleHelper != null) {
                                        rumbleHelper.rumble(((Msg.PadRumble) msg).getLow_Mh2AYeg(), ((Msg.PadRumble) msg).getHigh_Mh2AYeg());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("rumble");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                } else if (event instanceof RemoteEvent.Reconnecting) {
                    // On Reconnecting, the connected flag is cleared and the connecting card is
                    // shown, while the video object is kept so the next Connected can call
                    // reconnected() on it.
                    if (!activity.disconnectedByUser) {
                        activity.connected = false;
                        activity.setOverlayCard(StatusCard.connecting);
                    }
                } else if (event instanceof RemoteEvent.RouteChanged) {
                    // RouteChanged and Stats are handled even after a user disconnect. Both
                    // refresh lastRttMs, and only RouteChanged also passes the route to SyraNix.
                    RelayStatusPresenter relayStatusPresenter = activity.streamRouting;
                    if (relayStatusPresenter != null) {
                        relayStatusPresenter.lastRttMs = ((RemoteEvent.RouteChanged) event).getRoute().getRttMs();
                        App app = activity.app;
                        if (app == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        app.getSyraNix().updateRoute(((RemoteEvent.RouteChanged) event).getRoute());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sr");
                        throw null;
                    }
                } else if (event instanceof RemoteEvent.Stats) {
                    RelayStatusPresenter relayStatusPresenter = activity.streamRouting;
                    if (relayStatusPresenter != null) {
                        relayStatusPresenter.lastRttMs = ((RemoteEvent.Stats) event).getStats().getRttMs();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sr");
                        throw null;
                    }
                } else if (event instanceof RemoteEvent.Disconnected) {
                    // The SyraNix selection and usage are cleared and listeners notified on every
                    // disconnect, before the disconnectedByUser check, so relay state resets even
                    // when the user ended the session.
                    App app = activity.app;
                    if (app != null) {
                        SyraNixManager syraNix = app.getSyraNix();
                        syraNix.selectedNode = null;
                        syraNix.usage = null;
                        syraNix.notifyListeners();
                        if (!activity.disconnectedByUser) {
                            activity.connected = false;
                            DisconnectReason disconnectReason = ((RemoteEvent.Disconnected) event).getReason();
                            // Both strings are fetched first because most of the cards below reuse
                            // them as the title and the button label.
                            String reconnect = activity.getString(R.string.reconnect);
                            Intrinsics.checkNotNullExpressionValue(reconnect, "getString(...)");
                            String disconnected = activity.getString(R.string.disconnected);
                            Intrinsics.checkNotNullExpressionValue(disconnected, "getString(...)");
                            // A User reason finishes the activity and shows no card. Every other
                            // reason builds a card for setOverlayCard.
                            if (disconnectReason instanceof DisconnectReason.User) {
                                activity.finish();
                            } else {
                                CardState card;
                                if (disconnectReason instanceof DisconnectReason.HoldExpired) {
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        // Ended takes a title, an optional message and a button
                                        // label. hostName fills the format argument of each
                                        // host-specific string resource.
                                        card = new Ended(disconnected, activity.getString(R.string.hold_ended, hostName), reconnect);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else if (disconnectReason instanceof DisconnectReason.HostShutdown) {
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        card = new Ended(disconnected, activity.getString(R.string.remote_stopped, hostName), reconnect);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else if (disconnectReason instanceof DisconnectReason.HostSleeping) {
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        String title = activity.getString(R.string.went_to_sleep, hostName);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                        // For a sleeping host, the host name goes into the title
                                        // and no message is passed.
                                        card = new Ended(title, null, reconnect);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else if (disconnectReason instanceof DisconnectReason.EndedAtComputer) {
                                    String title = activity.getString(R.string.ended_at_computer);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        card = new Ended(title, activity.getString(R.string.typed_password, hostName), reconnect);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else if (disconnectReason instanceof DisconnectReason.HostLocked) {
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        String title = activity.getString(R.string.is_locked, hostName);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                        card = new Ended(title, activity.getString(R.string.unlock_then), reconnect);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else if (disconnectReason instanceof DisconnectReason.Error) {
                                    // The Error reason's own text becomes the message under the
                                    // generic disconnected title.
                                    card = new Ended(disconnected, ((DisconnectReason.Error) disconnectReason).getV1(), reconnect);
                                } else if (disconnectReason instanceof DisconnectReason.TakenOver) {
                                    // A takeover uses its own card type, built only from getBy,
                                    // with no strings from this method.
                                    card = new TakenOver(((DisconnectReason.TakenOver) disconnectReason).getBy());
                                } else if (disconnectReason instanceof DisconnectReason.ControlOff) {
                                    String hostName = activity.hostName;
                                    if (hostName != null) {
                                        String title = activity.getString(R.string.not_allowing_control, hostName);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                        String message = activity.getString(R.string.allow_control);
                                        // This is the only case whose button reads try again
                                        // instead of reconnect.
                                        String button = activity.getString(R.string.try_again);
                                        Intrinsics.checkNotNullExpressionValue(button, "getString(...)");
                                        card = new Ended(title, message, button);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                        throw null;
                                    }
                                } else {
                                    // Any reason not listed above falls back to a plain
                                    // disconnected card with no message.
                                    card = new Ended(disconnected, null, reconnect);
                                }
                                activity.setOverlayCard(card);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                InputEvent event = (InputEvent) arg;
                Intrinsics.checkNotNullParameter(event, "e");
                // Input is always sent first. The pad check below only decides whether to warn,
                // and it never blocks the event.
                activity.sendInput(event);
                if (event instanceof InputEvent.Pad) {
                    Integer knownFeatures = activity.hostFeatures;
                    // This needs a Welcome first, so that hostFeatures is set. padSupportChecked goes true before
                    // the feature check, so there is at most one toast per Welcome that reset it.
                    if (knownFeatures != null && !activity.padSupportChecked) {
                        activity.padSupportChecked = true;
                        int features = knownFeatures;
                        // With bit 2 set, no toast is shown. With bit 2 clear, bit 1 picks the
                        // message: clear gives pads_need_update and set gives pads_not_here. For
                        // example, features 3 shows no toast, 1 gives pads_not_here and 0 gives
                        // pads_need_update.
                        if ((features & 2) == 0) {
                            String message;
                            if ((features & 1) == 0) {
                                String hostName = activity.hostName;
                                if (hostName != null) {
                                    message = activity.getString(R.string.pads_need_update, hostName);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                    throw null;
                                }
                            } else {
                                String hostName = activity.hostName;
                                if (hostName != null) {
                                    message = activity.getString(R.string.pads_not_here, hostName);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("hostName");
                                    throw null;
                                }
                            }
                            Intrinsics.checkNotNull(message);
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return unit;
            }
        }
    }

    @Override
    public final void send(InputEvent event) {
        // send hands the event to invoke, so it reaches the input case only on an instance whose
        // kind is not 0, 1 or 2. Other kinds would cast the event to their own argument type.
        invoke(event);
    }
}
