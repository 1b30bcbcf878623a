/*
 * Provides three shared HostState constants, each a separate instance: connecting, offline and
 * online.
 */
package app.ui;

import app.util.AppUtils;

public final class HostState extends AppUtils {

    public static final HostState CONNECTING = new HostState();
    public static final HostState OFFLINE = new HostState();
    public static final HostState ONLINE = new HostState();

}
