package org.velratra.remote.core

import com.sun.jna.NativeLibrary

// The stand-ins read their settings from the process environment at each call: set them through libc.
fun setStandInEnv(name: String, value: String) {
    NativeLibrary.getInstance("c").getFunction("setenv").invokeInt(arrayOf<Any>(name, value, 1))
}
