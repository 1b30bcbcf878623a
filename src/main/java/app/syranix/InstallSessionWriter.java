/*
 * Coroutine body that installs an APK file through PackageInstaller. It creates a full-install
 * session sized to the file, streams the file into one "base.apk" entry, fsyncs it and commits
 * with a broadcast PendingIntent aimed at UpdateInstallReceiver. invoke builds a fresh instance
 * through create and runs invokeSuspend once, discarding its value and returning Unit. The body
 * never suspends, so everything runs in that single call. Checked exceptions from the installer
 * and file I/O leave through sneakyThrow without being declared.
 */
package app.syranix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import org.velratra.remote.syranix.UpdateInstallReceiver;

import app.ui.InstallerUtils;

public final class InstallSessionWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File apk;
    public final UpdateManager manager;

    public InstallSessionWriter(UpdateManager manager, File apkFile, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.apk = apkFile;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InstallSessionWriter writer = (InstallSessionWriter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InstallSessionWriter(this.manager, this.apk, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Context context = this.manager.app;
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            File apk = this.apk;
            // Declares the expected byte count up front; the same length bounds the write at
            // openWrite.
            params.setSize(apk.length());
            // setUserActionNotRequired exists only from Android 12 (S), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                InstallerUtils.setUserActionNotRequired(params);
            }
            // The session id also serves as the PendingIntent request code, so each session gets
            // its own broadcast intent.
            int sessionId = packageInstaller.createSession(params);
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            // Each stream and the session are closed whether its step succeeds or fails
            try {
                // Writes from offset 0 for exactly the file's length.
                OutputStream outputStream = session.openWrite("base.apk", 0L, apk.length());
                try {
                    FileInputStream apkStream = new FileInputStream(apk);
                    try {
                        ByteStreamsKt.copyTo(apkStream, outputStream, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } catch (Throwable thrown) {
                        CloseableKt.closeFinally(apkStream, thrown);
                        throw thrown;
                    }
                    // The input file is closed before fsync, and fsync runs before the output
                    // stream closes, so the data is on disk before commit.
                    CloseableKt.closeFinally(apkStream, null);
                    session.fsync(outputStream);
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(outputStream, thrown);
                    throw thrown;
                }
                CloseableKt.closeFinally(outputStream, null);
                // Commit returns immediately and the result arrives later as a broadcast.
                // FLAG_MUTABLE lets the installer add its status extras, and FLAG_UPDATE_CURRENT
                // replaces the extras of a matching pending intent.
                session.commit(PendingIntent.getBroadcast(context, sessionId,
                        new Intent(context, UpdateInstallReceiver.class)
                        .setAction("org.velratra.remote.UPDATE_INSTALLED"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            } catch (Throwable thrown) {
                CloseableKt.closeFinally(session, thrown);
                throw thrown;
            }
            // The session is closed only after commit has been called.
            CloseableKt.closeFinally(session, null);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
