/*
 * Coroutine body for UpdateManager that empties downloadDir. create builds a fresh copy bound to
 * the same manager and the given completion, and invoke runs that copy's invokeSuspend at once.
 * invokeSuspend has no suspension point, so the whole delete happens inside the invoke call, on
 * whatever dispatcher launched it.
 */
package app.syranix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Same call as DeleteDownloadsTask, but the result is dropped and invoke always returns unit.
 */
public final class ClearDownloadsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateManager manager;

    public ClearDownloadsTask(UpdateManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearDownloadsTask task = (ClearDownloadsTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearDownloadsTask(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any file is touched.
        ResultKt.throwOnFailure(result);
        FilesKt.deleteRecursively(this.manager.downloadDir);
        return Unit.INSTANCE;
    }
}
