package app.ui

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import org.velratra.remote.core.InputEvent
import org.velratra.remote.core.imeCommitChunks

/** The soft keyboard's connection to [KeyCaptureView]: what the IME types goes to the computer. */
class RemoteInputConnection(private val view: KeyCaptureView) : BaseInputConnection(view, false) {
    private var composing = ""

    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
        composing = ""
        imeCommitChunks(text.toString()).forEach { view.eventSink.send(InputEvent.ImeCommit(it)) }
        return true
    }

    override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
        composing = text.toString()
        view.eventSink.send(InputEvent.ImePreedit(composing, composing.length))
        return true
    }

    override fun finishComposingText(): Boolean = composing.isEmpty() || commitText(composing, 1)

    override fun sendKeyEvent(event: KeyEvent): Boolean = view.sendKeyEvent(event)

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Backspace (42) for the text before the cursor, Delete (76) for the text after it.
        repeat(beforeLength) { KeyCaptureView.sendKeyTap(view, 42) }
        repeat(afterLength) { KeyCaptureView.sendKeyTap(view, 76) }
        return true
    }
}
