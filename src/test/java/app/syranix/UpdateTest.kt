/*
 * Tests the update manager: how its scheduled check is saved, cancelled and rescheduled by the
 * settings switch, which published versions it offers, and the install flow. Setting
 * REMOTE_STANDIN_UPDATE makes the core publish that version to checkForUpdates. committed() looks
 * through the broadcasts Robolectric recorded for one aimed at UpdateInstallReceiver, which is how
 * a committed install session shows here. The permission test flips the shadow package manager's
 * install permission around a pause and resume; the install test then sends installer statuses
 * straight to the receiver.
 */
package app.syranix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import android.provider.Settings
import android.widget.Switch
import app.syranix.SyraNixTestSupport.findText
import app.syranix.SyraNixTestSupport.libc
import app.syranix.SyraNixTestSupport.waitFor
import app.ui.ServerSettingsDialog
import app.ui.SwitchChangeListener
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.velratra.remote.App
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.syranix.UpdateInstallReceiver

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Unsets the published version after each test, since environment variables outlive it in the
     * same process.
     */
    @After
    fun unpublish() {
        libc.unsetenv("REMOTE_STANDIN_UPDATE")
    }

    @Test
    fun theStartQueuesACheckAndTheSwitchSavesCancelsAndReschedulesIt() {
        val updates = app.updates
        // Starting the app has already posted the check task on the update handler.
        assertTrue(updates.handler.hasCallbacks(updates.checkTask))
        // A check is scheduled first so that turning the switch off has a pending check to cancel.
        updates.scheduleCheck()
        SwitchChangeListener(2, updates).onCheckedChanged(Switch(app), false)
        // The default of true means only a saved false passes this check.
        assertFalse(app.getSharedPreferences("updates", 0).getBoolean("auto_updates", true))
        assertFalse(updates.checkPending)
        assertFalse(updates.handler.hasCallbacks(updates.checkTask))
        SwitchChangeListener(2, updates).onCheckedChanged(Switch(app), true)
        // Here the default is false, so only a saved true passes.
        assertTrue(app.getSharedPreferences("updates", 0).getBoolean("auto_updates", false))
        assertTrue(updates.handler.hasCallbacks(updates.checkTask))
    }

    @Test
    fun settingsShowTheManifestsVersionAndTheUpdaterOffersNothingNotNewer() {
        // Publishes 0.1.0, the same version the settings page shows as the app's own, so the check
        // must offer nothing.
        libc.setenv("REMOTE_STANDIN_UPDATE", "0.1.0", 1)
        runBlocking { app.updates.checkForUpdates().join() }
        assertNull(app.updates.getUpdateVersion())
        val settings = ServerSettingsDialog(Robolectric.buildActivity(MainActivity::class.java).setup().get(), app.prefs).apply { show() }
        assertNotNull(findText(settings.content, app.getString(R.string.sr_version, "0.1.0")))
    }

    /** Publishes 99.0.0 in the stand-in and lets a check download it. */
    private fun downloaded(): UpdateManager {
        libc.setenv("REMOTE_STANDIN_UPDATE", "99.0.0", 1)
        val updates = app.updates
        runBlocking { updates.checkForUpdates().join() }
        // Polls for exactly 99.0.0, because the download can finish after the check's job has been
        // joined.
        waitFor { updates.getUpdateVersion() == "99.0.0" }
        return updates
    }

    /**
     * True once any broadcast recorded by the shadow application names UpdateInstallReceiver as
     * its component.
     */
    private fun committed() = shadowOf(app).broadcastIntents.any { it.component?.className == UpdateInstallReceiver::class.java.name }

    @Test
    fun withoutThePermissionOpenSettingsAsksAndTheInstallGoesOnWhenTheUserComesBackAllowed() {
        downloaded()
        // With the permission refused, showing the install dialog asks for it instead of
        // installing.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        UpdateUi.showInstallPermissionDialog(controller.get())
        val dialog = TrackedDialog.openDialogs.filterIsInstance<PermissionDialog>().last()
        findText(dialog.content, app.getString(R.string.sr_open_settings))!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        // Opening the system settings alone must not commit an install session.
        assertFalse(committed())
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Pausing and resuming stands for the user coming back from the settings screen; the
        // install goes on at resume now that the permission is granted.
        controller.pause().resume()
        waitFor { committed() }
    }

    @Test
    fun installWithThePermissionCommitsASessionAndTheInstallersAnswersReachTheReceiver() {
        val updates = downloaded()
        assertTrue(updates.apk.isFile)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With the permission already granted, this call goes on to the install instead of asking.
        UpdateUi.showInstallPermissionDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The session is committed; Robolectric's installer answers at once without a status (its success).
        runBlocking { updates.scope.coroutineContext.job.children.forEach { it.join() } }
        // Idling the main looper lets the work posted by the commit run before the broadcasts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(committed())
        // An answer without a status counts as success, so the state stays Ready.
        assertTrue(updates.updateState is Ready)

        // The installer's other answers reach the receiver the manifest registers.
        fun answer(status: Int) = app.sendBroadcast(Intent(app, UpdateInstallReceiver::class.java).setAction("org.velratra.remote.UPDATE_INSTALLED")
            .putExtra(PackageInstaller.EXTRA_STATUS, status).putExtra(Intent.EXTRA_INTENT, Intent(PackageInstaller.ACTION_SESSION_DETAILS)))
        // Asked for the user's confirmation, the receiver starts the system's screen.
        answer(PackageInstaller.STATUS_PENDING_USER_ACTION)
        // peekNextStartedActivity leaves the started intent in place; the receiver's added
        // NEW_TASK flag keeps the action unchanged.
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == PackageInstaller.ACTION_SESSION_DETAILS }
        // Waiting for the user's confirmation is not a failure, so the state is still Ready.
        assertTrue(updates.updateState is Ready)
        answer(PackageInstaller.STATUS_FAILURE)
        waitFor { updates.updateState is InstallFailed }
        // A failed install keeps the update version, so the update can still be offered.
        assertEquals("99.0.0", updates.getUpdateVersion())
    }
}
