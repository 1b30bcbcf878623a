/*
 * Callback taking a device and a connect flag. It refreshes the activity's device list on every
 * call, and it posts a ClientTask only when the device is non-null and the flag is true.
 */
package app.ui;

import org.velratra.remote.MainActivity;
import org.velratra.remote.core.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Refreshes the device list and, when asked to, posts a delayed task for the device. */
public final class DeviceSelectHandler implements Function2<Device, Boolean, Unit> {
    public final MainActivity activity;

    public DeviceSelectHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Device device, Boolean connect) {
        // Unboxing throws a NullPointerException if connect is null.
        boolean connectNow = connect.booleanValue();
        MainActivity mainActivity = this.activity;
        mainActivity.refreshDevices();
        if (device != null && connectNow) {
            ClientTask deviceDelayTask = new ClientTask(mainActivity, device, 2);
            // The task runs on the activity's handler 400 ms later, not inline after the refresh.
            mainActivity.handler.postDelayed(deviceDelayTask, 400L);
        }
        return Unit.INSTANCE;
    }
}
