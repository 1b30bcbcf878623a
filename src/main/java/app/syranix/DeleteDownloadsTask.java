/*
 * Coroutine body for UpdateManager that removes downloadDir with everything under it and returns
 * the Boolean from FilesKt.deleteRecursively. invoke builds a fresh copy through create, bound to
 * the same manager and the given continuation. It then returns that copy's invokeSuspend result
 * directly, since the body never suspends.
 */
package app.syranix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that deletes downloadDir and returns whether that worked. ClearDownloadsTask
 * makes the same call but drops the result.
 */
public final class DeleteDownloadsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateManager manager;

    public DeleteDownloadsTask(UpdateManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteDownloadsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteDownloadsTask(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // False when any entry under the directory could not be removed.
        return FilesKt.deleteRecursively(this.manager.downloadDir);
    }
}
