/*
 * Mirrors a native struct that holds only a call status and no result value, with its layout fixed
 * for JNA.
 */
package org.velratra.remote.android

import com.sun.jna.Structure

@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureResultVoid(
  @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
  /**
   * Takes the status from other by reference.
   */
  internal fun uniffiSetValue(other: UniffiForeignFutureResultVoid) {
    callStatus = other.callStatus
  }


  internal class UniffiByValue(
    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
  ): UniffiForeignFutureResultVoid(callStatus), Structure.ByValue
}
