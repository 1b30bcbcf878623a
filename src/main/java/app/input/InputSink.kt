package app.input

import org.velratra.remote.core.InputEvent

/** Where the stream's views hand the input events they make (StreamCallback kind 3 sends them on). */
fun interface InputSink {
    fun send(event: InputEvent)
}
