/*
 * Represents each failure kind of the native `RemoteError` as a subclass of one sealed exception,
 * so callers can match on the type with `when`. Subclasses that carry a field build `message` from
 * it as `name=value`; the rest return an empty message. The companion `ErrorHandler` is the entry
 * point for native calls: it receives the error `RustBuffer` and hands it to
 * `FfiConverterTypeRemoteError` to produce the matching subclass.
 */
package org.velratra.remote.core

import org.velratra.remote.core.FfiConverterTypeRemoteError.INSTANCE as FfiConverterTypeRemoteError

/**
 * 对应 Rust 侧 `RemoteError` 的异常。
 */
public sealed class RemoteException: kotlin.Exception() {
    
    /**
     * 已被占用;`by` 标识占用方。
     */
    class Busy(
        val `by`: kotlin.String
        ) : RemoteException() {
        
        /**
         * The message is built from the field on each read, so `Busy("x")` reports `by=x`.
         */
        public override val message
            get() = "by=${ `by` }"
    }
    
    /**
     * `detail` 为失败详情。
     */
    class Failed(
        val `detail`: kotlin.String
        ) : RemoteException() {
        
        public override val message
            get() = "detail=${ `detail` }"
    }
    
    /**
     * 被拒绝/断开;`reason` 为拒绝原因。
     */
    class Refused(
        val `reason`: DisconnectReason
        ) : RemoteException() {
        
        public override val message
            get() = "reason=${ `reason` }"
    }
    
    /**
     * Subclasses without fields have nothing to report, so their `message` is an empty string
     * rather than null.
     */
    class ServerBusy() : RemoteException() {
        
        public override val message
            get() = ""
    }
    
    class Offline() : RemoteException() {
        
        public override val message
            get() = ""
    }
    
    class Timeout() : RemoteException() {
        
        public override val message
            get() = ""
    }
    
    class NotPaired() : RemoteException() {
        
        public override val message
            get() = ""
    }
    
    class WrongCode() : RemoteException() {
        
        public override val message
            get() = ""
    }
    
    /**
     * 配对连接已关闭,`reason` 为人读原因。
     */
    class PairingClosed(
        val `reason`: kotlin.String
        ) : RemoteException() {
        
        public override val message
            get() = "reason=${ `reason` }"
    }
    

    
    /**
     * As a `UniffiRustCallStatusErrorHandler`, this companion lets a failing native call turn its
     * error buffer into a typed `RemoteException`.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RemoteException> {
        override fun lift(error_buf: RustBuffer.ByValue): RemoteException = FfiConverterTypeRemoteError.lift(error_buf)
    }
}
