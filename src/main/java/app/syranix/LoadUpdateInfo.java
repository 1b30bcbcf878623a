package app.syranix;

/**
 * Coroutine body that passes downloadDir to j.j_2.J and returns that result. ReloadUpdateInfo
 * makes the same call but drops the result.
 */
public final class LoadUpdateInfo extends f.h_2 implements l.p_2 {
    public final UpdateManager manager;

    public LoadUpdateInfo(UpdateManager updateManager, d.d_2 continuation) {
        super(continuation);
        this.manager = updateManager;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((LoadUpdateInfo) create((r.o_2) scope, (d.d_2) continuation)).invokeSuspend(a.n_2.a);
    }

    @Override
    public final d.d_2 create(Object value, d.d_2 completion) {
        return new LoadUpdateInfo(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.a_2 suspended = e.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        return j.j_2.J(this.manager.downloadDir);
    }
}
