package org.velratra.remote

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Runs the main looper until [done] holds; the core answers from its own threads. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("the screen didn't get there")
}

/** Does the host's part: starts the manifest's launcher activity and waits for the core client. */
fun startLauncher(): MainActivity {
    val app = RuntimeEnvironment.getApplication() as App
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(launcher, intent).setup().get() as MainActivity
    idleUntil { app.client != null }
    return activity
}

/**
 * Does the host's part when the app's languages change (Android 13+ applies them itself): the
 * configuration takes the first, or the system's again, and [activity] is made anew. Gives the
 * activity that shows now.
 */
fun applyAppLanguages(activity: Activity): Activity {
    val languages = activity.getSystemService(LocaleManager::class.java)!!.applicationLocales
    val locale = (languages.takeUnless { it.isEmpty } ?: Resources.getSystem().configuration.locales)[0]
    if (activity.resources.configuration.locales[0] == locale) return activity
    val resources = activity.application.resources
    resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(locale) }, resources.displayMetrics)
    activity.recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").get()
}

/** The text a user sees in [view]: every visible, non-empty TextView, in layout order. */
fun visibleText(view: View): List<String> = when {
    view.visibility != View.VISIBLE || view.alpha < 0.1f -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The activity a dialog's [context] belongs to. */
fun ownerOf(context: Context): Context = if (context is ContextWrapper && context !is Activity) ownerOf(context.baseContext) else context

/** The dialogs shown over [activity], the latest last. */
fun shownDialogs(activity: Activity) = ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it.context) == activity }

/** The activity's text, then that of each dialog shown over it. */
fun screenText(activity: Activity): List<String> =
    visibleText(activity.window.decorView) + shownDialogs(activity).flatMap { visibleText(it.window!!.decorView) }

/** The first visible view under [root] that shows or is described by [text]. */
fun findText(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root.contentDescription?.toString() == text || (root as? TextView)?.text?.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Clicks the button showing [text] in the latest dialog. */
fun clickInDialog(text: String) = findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
