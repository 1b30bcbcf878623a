package app.syranix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import org.velratra.remote.core.SyraNixUpdater;

/**
 * Coroutine body that builds the SyraNixUpdater. Its state file is update-state.json in the
 * app's files directory, so moving it points the updater at a different file.
 */
public final class CreateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateManager manager;

    public CreateUpdater(UpdateManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateUpdater(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File filesDir = this.manager.app.getFilesDir();
        String path = new File(filesDir, "update-state.json").getPath();
        return new SyraNixUpdater(path);
    }
}
