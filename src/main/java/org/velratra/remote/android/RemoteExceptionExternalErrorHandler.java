/*
 * Turns an error buffer from a failed native call into a RemoteException by handing the buffer's
 * fields to the core module's error handler. Only the capacity, the length and the data pointer
 * are copied, so both structs refer to the same native memory. Nothing is freed here.
 */
package org.velratra.remote.android;

import kotlin.jvm.internal.Intrinsics;

import org.velratra.remote.core.RemoteException;

public final class RemoteExceptionExternalErrorHandler implements UniffiRustCallStatusErrorHandler<RemoteException> {

    public static final RemoteExceptionExternalErrorHandler INSTANCE = new RemoteExceptionExternalErrorHandler();

    private RemoteExceptionExternalErrorHandler() {
    }

    @Override
    public RemoteException lift(RustBuffer.ByValue error_buf) {
        Intrinsics.checkNotNullParameter(error_buf, "error_buf");
        // Copy the buffer into the core module's RustBuffer type before lifting.
        org.velratra.remote.core.RustBuffer.ByValue coreBuffer = new org.velratra.remote.core.RustBuffer.ByValue();
        coreBuffer.capacity = error_buf.capacity;
        coreBuffer.len = error_buf.len;
        coreBuffer.data = error_buf.data;
        return RemoteException.ErrorHandler.lift(coreBuffer);
    }
}
