package app.ui;

import android.view.View;

import org.velratra.remote.MainActivity;

public final class RemoteLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MainActivity activity;
    public final DeviceHolder target;

    public RemoteLongClickListener(MainActivity mainActivity, DeviceHolder deviceHolder, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.target = deviceHolder;
    }

    /**
     * Every mode runs m.e_2.b on the view and then opens the device menu. Returning true consumes
     * the long press, so the row's click listener does not also fire.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        DeviceHolder deviceHolder = this.target;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = MainActivity.INITIAL_REQUEST;
                m.e_2.b(view);
                mainActivity.showDeviceMenu(view, deviceHolder);
                return true;
            default:
                int i2 = MainActivity.INITIAL_REQUEST;
                m.e_2.b(view);
                mainActivity.showDeviceMenu(view, deviceHolder);
                return true;
        }
    }
}
