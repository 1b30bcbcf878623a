package app.syranix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import app.ui.TaskRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.velratra.remote.App;
import org.velratra.remote.core.SyraNixUpdate;
import org.velratra.remote.core.SyraNixUpdateInfo;
import org.velratra.remote.core.SyraNixUpdater;

/**
 * App updates: the automatic check (pref "auto_updates"), the download of what the updater offers
 * into downloadDir, and the install of it; listeners hear every change of state.
 */
public final class UpdateManager {
    public final App app;
    public final SharedPreferences prefs;
    public boolean autoUpdates;
    public final Handler handler;
    public final CoroutineScope scope;
    public final TaskRunnable checkTask;
    /** True while a check is posted and has not run yet. */
    public boolean checkPending;
    public final CopyOnWriteArraySet<Function0<?>> listeners = new CopyOnWriteArraySet<>();
    /** Downloads go here; clearDownloads clears them at start. */
    public final File downloadDir;
    /** Built by CreateUpdater at the first check. */
    public SyraNixUpdater updater;
    /** Null until a download is ready; then Ready, NeedsPermission or InstallFailed with its version. */
    public UpdateState updateState;
    public boolean updateRequired;
    /** The downloaded package of the current update. */
    public File apk;
    /** Set while the user is sent to allow installs; the install goes on when they come back allowed. */
    public boolean awaitingPermission;

    public UpdateManager(App app) {
        this.app = app;
        this.prefs = app.getSharedPreferences("updates", Context.MODE_PRIVATE);
        this.autoUpdates = prefs.getBoolean("auto_updates", true);
        this.handler = new Handler(Looper.getMainLooper());
        this.scope = CoroutineScopeKt.MainScope();
        this.checkTask = new TaskRunnable(5, this);
        this.downloadDir = new File(app.getCacheDir(), "updates");
    }

    /** Posts a check after the start delay, unless one is pending. */
    public final void scheduleCheck() {
        if (!checkPending) {
            checkPending = true;
            handler.postDelayed(checkTask, 60000L);
        }
    }

    /** Tells the listeners, on the main thread. */
    public final void notifyListeners() {
        handler.post(() -> {
            for (Function0<?> listener : listeners) {
                listener.invoke();
            }
        });
    }

    public final void clearDownloads() {
        FilesKt.deleteRecursively(downloadDir);
    }

    /** Asks the updater for a newer version and downloads it, in the background. */
    public final Job checkForUpdates() {
        checkPending = false;
        return BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> downloadUpdate(null, null, (Continuation) continuation));
    }

    /**
     * Checks with the updater (or takes the given info), downloads the update and marks it ready.
     * A suspend function written out: UpdateCheckContinuation keeps its locals between the steps.
     */
    public final Object downloadUpdate(SyraNixUpdater updater, SyraNixUpdateInfo info, Continuation continuation) {
        UpdateCheckContinuation frame;
        if (continuation instanceof UpdateCheckContinuation && (((UpdateCheckContinuation) continuation).label & 0x80000000) != 0) {
            frame = (UpdateCheckContinuation) continuation;
            frame.label -= 0x80000000;
        } else {
            frame = new UpdateCheckContinuation(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (updater == null) {
                    if (this.updater == null) {
                        this.updater = (SyraNixUpdater) new CreateUpdater(this, null).invoke(scope, frame);
                    }
                    updater = this.updater;
                }
                frame.updater = updater;
                if (info == null) {
                    frame.label = 1;
                    result = updater.check(appVersion(), frame);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    result = info;
                }
                // fall through with the offered update
            case 1:
                if (frame.label == 1) {
                    ResultKt.throwOnFailure(result);
                }
                info = (SyraNixUpdateInfo) result;
                if (info == null) {
                    return Unit.INSTANCE;
                }
                frame.info = info;
                frame.label = 2;
                downloadDir.mkdirs();
                result = frame.updater.download(info, downloadDir.getPath(), frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SyraNixUpdate update = (SyraNixUpdate) result;
        apk = new File(update.getPath());
        updateRequired = update.getRequired();
        updateState = new Ready(update.getVersion());
        notifyListeners();
        return Unit.INSTANCE;
    }

    public final String getUpdateVersion() {
        UpdateState state = updateState;
        if (state instanceof Ready) {
            return ((Ready) state).version;
        }
        if (state instanceof NeedsPermission) {
            return ((NeedsPermission) state).version;
        }
        return state instanceof InstallFailed ? ((InstallFailed) state).version : null;
    }

    public final boolean isUpdateRequired() {
        return updateRequired;
    }

    /** Writes the downloaded package into an install session (InstallSessionWriter). */
    public final void installUpdate() {
        String version = getUpdateVersion();
        if (version == null) {
            return;
        }
        awaitingPermission = false;
        updateState = new Ready(version);
        notifyListeners();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InstallSessionWriter(this, apk, null));
    }

    /** The installer's answer: a failure marks the update failed, so Install can retry. */
    public final void installFailed() {
        String version = getUpdateVersion();
        if (version != null) {
            updateState = new InstallFailed(version);
            notifyListeners();
        }
    }

    private String appVersion() {
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name != null ? name : "0.0.0";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "0.0.0";
        }
    }
}
