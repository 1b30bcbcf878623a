package app.ui;

public final class StatusCard extends CardState {
    /**
     * These are two separate shared instances. StatusCard defines no equals of its own.
     */
    public static final StatusCard connecting = new StatusCard();
    public static final StatusCard offline = new StatusCard();
}
