package app.ui

/** The virtual controls shown over the stream; `host` is the value saved under `joystick_<host>`. */
enum class ControlMode(val host: String) {
    Wasd("wasd"),
    Arrows("arrows"),
    Controller("controller"),
}

typealias Joystick = ControlMode
