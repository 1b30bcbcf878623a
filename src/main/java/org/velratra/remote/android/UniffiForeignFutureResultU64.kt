/*
 * Mirrors a native struct that holds a 64-bit result and a call status, with its JNA memory layout
 * fixed by FieldOrder.
 */
package org.velratra.remote.android

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU64(
  @JvmField internal var returnValue: Long = 0.toLong(),
  @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
  /**
   * Copies both fields from other, and callStatus is then shared by reference.
   */
  internal fun uniffiSetValue(other: UniffiForeignFutureResultU64) {
    returnValue = other.returnValue
    callStatus = other.callStatus
  }


  /**
   * Marks the struct to be passed by value through JNA.
   */
  internal class UniffiByValue(
    returnValue: Long = 0.toLong(),
    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
  ): UniffiForeignFutureResultU64(returnValue,callStatus), Structure.ByValue
}
