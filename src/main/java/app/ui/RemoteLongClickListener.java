package app.ui;

import android.view.View;

import org.velratra.remote.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MainActivity activity;
    public final HostCard target;

    public RemoteLongClickListener(MainActivity mainActivity, HostCard host, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.target = host;
    }

    /**
     * Every mode checks the view is not null and then opens the device menu. Returning true consumes
     * the long press, so the row's click listener does not also fire.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        HostCard host = this.target;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNull(view);
                mainActivity.showDeviceMenu(view, host);
                return true;
            default:
                Intrinsics.checkNotNull(view);
                mainActivity.showDeviceMenu(view, host);
                return true;
        }
    }
}
