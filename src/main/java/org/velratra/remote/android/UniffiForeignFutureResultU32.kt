/*
 * Mirrors a native struct that holds a 32-bit result and a call status, with its JNA memory layout
 * fixed by FieldOrder.
 */
package org.velratra.remote.android

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU32(
  @JvmField internal var returnValue: Int = 0.toInt(),
  @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
  /**
   * Copies both fields from other, and callStatus is then shared by reference.
   */
  internal fun uniffiSetValue(other: UniffiForeignFutureResultU32) {
    returnValue = other.returnValue
    callStatus = other.callStatus
  }


  /**
   * Marks the struct to be passed by value through JNA.
   */
  internal class UniffiByValue(
    returnValue: Int = 0.toInt(),
    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
  ): UniffiForeignFutureResultU32(returnValue,callStatus), Structure.ByValue
}
