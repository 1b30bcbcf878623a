package app.ui;

import org.velratra.remote.MainActivity;
import org.velratra.remote.core.Device;

/** Refreshes the device list and, when asked to, posts a delayed task for the device. */
public final class DeviceSelectHandler implements l.p_2 {
    public final MainActivity activity;

    public DeviceSelectHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        Device device = (Device) obj;
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        int i = MainActivity.INITIAL_REQUEST;
        MainActivity mainActivity = this.activity;
        mainActivity.refreshDevices();
        // The list refresh runs on every call. The delayed task is posted 400 ms later only for a
        // non-null device with the flag set. A null flag throws on unboxing.
        if (device != null && zBooleanValue) {
            DeviceDelayTask deviceDelayTask = new DeviceDelayTask(mainActivity, device, 2);
            mainActivity.handler.postDelayed(deviceDelayTask, 400L);
        }
        return a.n_2.a;
    }
}
