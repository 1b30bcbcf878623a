package app.ui;

public final class Dismissed extends CardState {
    /**
     * These are two separate shared instances. Dismissed defines no equals of its own.
     */
    public static final Dismissed primary = new Dismissed();
    public static final Dismissed secondary = new Dismissed();
}
