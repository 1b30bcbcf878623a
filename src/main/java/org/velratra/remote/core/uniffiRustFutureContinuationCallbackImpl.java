/*
 * Resumes the continuation stored under a handle with the native poll result. The entry is removed
 * from the continuation map in the same step, so it cannot be found and resumed again.
 */
package org.velratra.remote.core;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override
    public void callback(long handle, byte pollResult) {
        Remote_coreKt.getUniffiContinuationHandleMap().remove(handle).resumeWith(Byte.valueOf(pollResult));
    }
}
