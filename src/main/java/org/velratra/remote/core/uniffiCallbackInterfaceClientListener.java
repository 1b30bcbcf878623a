/*
 * Lets native code call back into a Kotlin ClientListener. The static vtable bundles the free,
 * clone and onEvent callbacks, and register$app_release hands it to the native library. Each
 * callback receives a long handle and resolves it through the FfiConverterTypeClientListener
 * handle map; clone and free add and drop entries in that same map. onEvent lifts the event buffer
 * into a Kotlin value and invokes the listener. Any exception it raises is reported back through
 * the call status instead of propagating into native code.
 */
package org.velratra.remote.core;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class uniffiCallbackInterfaceClientListener {
    public static final uniffiCallbackInterfaceClientListener INSTANCE = new uniffiCallbackInterfaceClientListener();
    /**
     * The argument order must match the native vtable layout: free, then clone, then the interface
     * method. The field is static and replaceable, so the native side receives whatever value it
     * holds when register$app_release runs.
     */
    private static UniffiVTableCallbackInterfaceClientListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceClientListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onEvent.INSTANCE);

    public static final class onEvent implements UniffiCallbackInterfaceClientListenerMethod0 {
        public static final onEvent INSTANCE = new onEvent();

        private onEvent() {
        }

        /**
         * The serialized event is lifted by FfiConverterTypeRemoteEvent before the listener is
         * called. A decoding failure therefore throws here, skips the listener, and ends in the
         * catch of callback.
         */
        private static final Unit handleEvent(ClientListener ffiObject, RustBuffer.ByValue event) {
            ffiObject.onEvent(FfiConverterTypeRemoteEvent.INSTANCE.lift(event));
            return Unit.INSTANCE;
        }

        /**
         * This only consumes the Unit so that every method callback has the same shape. The null
         * check cannot fail here, because handleEvent always returns Unit.INSTANCE.
         */
        private static final Unit ignoreResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override // org.velratra.remote.core.UniffiCallbackInterfaceClientListenerMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // The handle lookup sits outside the try. Only exceptions from lifting or from the
            // listener call become an error status.
            ClientListener uniffiIntfObj = FfiConverterTypeClientListener.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                ignoreResult(handleEvent(uniffiIntfObj, event));
            } catch (Exception e) {
                String trace;
                // If building the trace itself throws, an empty message is used instead, so the
                // status code and buffer are still set.
                try {
                    trace = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    trace = "";
                }
                // status 2 marks an unexpected error; the stack trace goes back as the message
                uniffiCallStatus.code = (byte) 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(trace);
            }
        }
    }

    private uniffiCallbackInterfaceClientListener() {
    }

    public final UniffiVTableCallbackInterfaceClientListener.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    public final void register$app_release(UniffiLib uniffiLib) {
        Intrinsics.checkNotNullParameter(uniffiLib, "lib");
        uniffiLib.uniffi_remote_core_fn_init_callback_vtable_clientlistener(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceClientListener.UniffiByValue uniffiByValue) {
        Intrinsics.checkNotNullParameter(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            return FfiConverterTypeClientListener.INSTANCE.getHandleMap$app_release().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            FfiConverterTypeClientListener.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }
}
