package app.syranix;

import java.io.File;

import org.velratra.remote.core.SyraNixUpdater;

/**
 * Coroutine body that builds the SyraNixUpdater. Its state file is update-state.json in the
 * app's files directory, so moving it points the updater at a different file.
 */
public final class CreateUpdater extends f.h_2 implements l.p_2 {
    public final UpdateManager manager;

    public CreateUpdater(UpdateManager updateManager, d.d_2 continuation) {
        super(continuation);
        this.manager = updateManager;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((CreateUpdater) create((r.o_2) scope, (d.d_2) continuation)).invokeSuspend(a.n_2.a);
    }

    @Override
    public final d.d_2 create(Object value, d.d_2 completion) {
        return new CreateUpdater(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.a_2 suspended = e.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        File filesDir = this.manager.application.getFilesDir();
        String path = new File(filesDir, "update-state.json").getPath();
        return new SyraNixUpdater(path);
    }
}
