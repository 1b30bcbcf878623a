package app.syranix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that deletes downloadDir and returns whether that worked. ReloadUpdateInfo
 * makes the same call but drops the result.
 */
public final class LoadUpdateInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateManager manager;

    public LoadUpdateInfo(UpdateManager updateManager, Continuation continuation) {
        super(2, continuation);
        this.manager = updateManager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadUpdateInfo) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadUpdateInfo(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return FilesKt.deleteRecursively(this.manager.downloadDir);
    }
}
