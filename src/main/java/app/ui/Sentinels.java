package app.ui;

import app.util.AppUtils;

public final class Sentinels extends AppUtils {

    /**
     * Three separate instances that serve as markers.
     */
    public static final Sentinels NONE = new Sentinels();
    public static final Sentinels EMPTY = new Sentinels();
    public static final Sentinels UNSET = new Sentinels();

}
