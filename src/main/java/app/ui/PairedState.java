package app.ui;

import org.velratra.remote.core.Device;

import app.util.AppUtils;

/**
 * Pairing state once a code was accepted, holding the computer it paired.
 */
public final class PairedState extends AppUtils {
    public final Device device;

    public PairedState(Device device) {
        this.device = device;
    }
}
