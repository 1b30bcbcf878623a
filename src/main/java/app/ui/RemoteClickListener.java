/*
 * Click listener tied to one host card that opens its stream through the activity. Both mode
 * branches call openStream with the same host, so the mode value does not change what a click
 * does.
 */
package app.ui;

import android.view.View;

import org.velratra.remote.MainActivity;

public final class RemoteClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final HostCard target;

    public RemoteClickListener(MainActivity mainActivity, HostCard host, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.target = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HostCard host = this.target;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                mainActivity.openStream(host);
                return;
            default:
                mainActivity.openStream(host);
                return;
        }
    }
}
