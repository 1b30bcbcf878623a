/*
 * Lifts an error buffer into a fixed InternalException: the buffer is freed first and its contents
 * are never read, so every error yields the same message.
 */
package org.velratra.remote.android;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        RustBuffer.Companion.free$app_release(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
