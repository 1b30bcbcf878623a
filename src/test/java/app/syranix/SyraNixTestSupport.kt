package app.syranix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.jna.Library
import java.io.File
import com.sun.jna.Native
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.velratra.remote.App

/** Helpers for the SyraNix and update tests. */
object SyraNixTestSupport {
    interface LibC : Library {
        fun setenv(name: String, value: String, overwrite: Int): Int
        fun unsetenv(name: String): Int
        fun dup(fd: Int): Int
        fun dup2(fd: Int, to: Int): Int
        fun open(path: String, flags: Int, mode: Int): Int
        fun close(fd: Int): Int
    }

    val libc: LibC = Native.load("c", LibC::class.java)

    /** Runs the main looper until [done] holds (the core answers on its own threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** The app once the core has handed the SyraNix account over. */
    fun startedApp(): App {
        val app = RuntimeEnvironment.getApplication() as App
        waitFor { app.syraNix.account != null }
        return app
    }

    /** The first view under [root] showing [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** The first view of [type] under [root]. */
    fun <T : View> first(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    /** The sign-in code the stand-in mails to [email] (the rule at the top of stubs/remote_core.c). */
    fun mailedCode(email: String): String {
        var h = 2166136261u
        for (c in email) h = (h xor c.code.toUInt()) * 16777619u
        return "%06d".format((h % 1000000u).toInt())
    }

    /** What the native stand-in writes on stderr while [block] runs (it tells there what the core got). */
    fun nativeStderr(block: () -> Unit): String {
        val file = File.createTempFile("stderr", ".txt")
        val saved = libc.dup(2)
        val fd = libc.open(file.path, 577, 420) // O_WRONLY | O_CREAT | O_TRUNC, 0644
        libc.dup2(fd, 2)
        try {
            block()
        } finally {
            libc.dup2(saved, 2)
            libc.close(fd)
            libc.close(saved)
        }
        return file.readText().also { file.delete() }
    }
}
