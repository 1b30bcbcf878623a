package app.syranix;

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

/**
 * Streams the APK into a PackageInstaller session and commits it. The outcome is broadcast to
 * UpdateInstallReceiver with action UPDATE_INSTALLED.
 */
public final class InstallSessionWriter extends f.h_2 implements l.p_2 {
    public final File apk;
    public final UpdateManager manager;

    public InstallSessionWriter(UpdateManager updateManager, File file, d.d_2 continuation) {
        super(continuation);
        this.manager = updateManager;
        this.apk = file;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        InstallSessionWriter writer = (InstallSessionWriter) create((r.o_2) scope, (d.d_2) continuation);
        a.n_2 unit = a.n_2.a;
        writer.invokeSuspend(unit);
        // Returns unit whatever invokeSuspend returns, since the body never suspends.
        return unit;
    }

    @Override
    public final d.d_2 create(Object value, d.d_2 completion) {
        return new InstallSessionWriter(this.manager, this.apk, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            e.a_2 suspended = e.a_2.COROUTINE_SUSPENDED;
            a.a_2.E(result);
            Context context = this.manager.application;
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            // 1 is MODE_FULL_INSTALL.
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
            File apk = this.apk;
            params.setSize(apk.length());
            // setUserActionNotRequired exists only from API 31.
            if (Build.VERSION.SDK_INT >= 31) {
                InstallerUtils.setUserActionNotRequired(params);
            }
            int sessionId = packageInstaller.createSession(params);
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            // Each stream and the session are closed whether its step succeeds or fails
            try {
                // Written as one "base.apk" entry from offset 0 with the file's full length.
                OutputStream outputStream = session.openWrite("base.apk", 0L, apk.length());
                try {
                    FileInputStream apkStream = new FileInputStream(apk);
                    try {
                        a.a_2.f(apkStream, outputStream);
                    } catch (Throwable th) {
                        a.a_2.d(apkStream, th);
                        throw th;
                    }
                    a.a_2.d(apkStream, null);
                    // The data is synced before the stream closes, so it is persisted before
                    // commit.
                    session.fsync(outputStream);
                } catch (Throwable th) {
                    a.a_2.d(outputStream, th);
                    throw th;
                }
                a.a_2.d(outputStream, null);
                // The session id as request code keeps one PendingIntent per session. The flags
                // are FLAG_UPDATE_CURRENT and FLAG_MUTABLE, so the installer can add its status
                // extras.
                session.commit(PendingIntent.getBroadcast(context, sessionId,
                        new Intent(context, UpdateInstallReceiver.class)
                        .setAction("org.velratra.remote.UPDATE_INSTALLED"), 167772160).getIntentSender());
            } catch (Throwable th) {
                a.a_2.d(session, th);
                throw th;
            }
            a.a_2.d(session, null);
            return a.n_2.a;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
