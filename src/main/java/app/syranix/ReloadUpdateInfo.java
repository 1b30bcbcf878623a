package app.syranix;

/**
 * Same call as LoadUpdateInfo, but the result is dropped and c always returns unit.
 */
public final class ReloadUpdateInfo extends f.h_2 implements l.p_2 {
    public final UpdateManager manager;

    public ReloadUpdateInfo(UpdateManager updateManager, d.d_2 continuation) {
        super(continuation);
        this.manager = updateManager;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        ReloadUpdateInfo reloadUpdateInfo = (ReloadUpdateInfo) create((r.o_2) scope, (d.d_2) continuation);
        a.n_2 unit = a.n_2.a;
        reloadUpdateInfo.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final d.d_2 create(Object value, d.d_2 completion) {
        return new ReloadUpdateInfo(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.a_2 suspended = e.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        j.j_2.J(this.manager.downloadDir);
        return a.n_2.a;
    }
}
