package app.ui;

import android.view.View;

import org.velratra.remote.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MainActivity activity;
    public final HostCard target;

    public RemoteLongClickListener(MainActivity mainActivity, HostCard deviceHolder, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.target = deviceHolder;
    }

    /**
     * Every mode checks the view is not null and then opens the device menu. Returning true consumes
     * the long press, so the row's click listener does not also fire.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        HostCard deviceHolder = this.target;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = MainActivity.INITIAL_REQUEST;
                Intrinsics.checkNotNull(view);
                mainActivity.showDeviceMenu(view, deviceHolder);
                return true;
            default:
                int i2 = MainActivity.INITIAL_REQUEST;
                Intrinsics.checkNotNull(view);
                mainActivity.showDeviceMenu(view, deviceHolder);
                return true;
        }
    }
}
