/*
 * Wires a Kotlin SyraNixListener to native code. register$app_release passes the static vtable of
 * free, clone and onOffer callbacks to the native init function. onOffer resolves its handle
 * through the FfiConverterTypeSyraNixListener map, lifts an optional notice and a sequence of
 * nodes, and calls the listener. Exceptions from that path are reported through the call status
 * instead of being thrown. clone and free add and remove entries in the same handle map.
 */
package org.velratra.remote.core;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Table of callbacks through which the native library delivers smart route offers to a Kotlin
 * SyraNixListener.
 */
public final class uniffiCallbackInterfaceSyraNixListener {
    public static final uniffiCallbackInterfaceSyraNixListener INSTANCE = new uniffiCallbackInterfaceSyraNixListener();
    /**
     * The argument order must match the native vtable layout: free, clone, then onOffer. The field
     * is static and replaceable, so registration sends whatever value it holds at that time.
     */
    private static UniffiVTableCallbackInterfaceSyraNixListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSyraNixListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onOffer.INSTANCE);

    public static final class onOffer implements UniffiCallbackInterfaceSyraNixListenerMethod0 {
        public static final onOffer INSTANCE = new onOffer();

        private onOffer() {
        }

        /**
         * The notice is lifted as an optional, so the listener may receive null, and the nodes are
         * lifted as a sequence. The arguments are decoded in order, so a bad notice buffer throws
         * before the nodes are read.
         */
        private static final Unit handleOffer(SyraNixListener ffiObject, RustBuffer.ByValue notice, RustBuffer.ByValue nodes) {
            ffiObject.onOffer(FfiConverterOptionalTypeSyraNixNotice.INSTANCE.lift(notice), FfiConverterSequenceTypeSyraNixNode.INSTANCE.lift(nodes));
            return Unit.INSTANCE;
        }

        /**
         * This only discards the Unit from handleOffer. The null check cannot fail, because
         * handleOffer always returns Unit.INSTANCE.
         */
        private static final Unit ignoreResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override // org.velratra.remote.core.UniffiCallbackInterfaceSyraNixListenerMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue notice, RustBuffer.ByValue nodes, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(notice, "notice");
            Intrinsics.checkNotNullParameter(nodes, "nodes");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // The lookup sits outside the try, so only failures in lifting or in the listener call
            // become an error status.
            SyraNixListener uniffiIntfObj = FfiConverterTypeSyraNixListener.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                ignoreResult(handleOffer(uniffiIntfObj, notice, nodes));
            } catch (Exception e) {
                String trace;
                try {
                    // An empty message is used if building the trace throws, so the status is
                    // still set.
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

    private uniffiCallbackInterfaceSyraNixListener() {
    }

    public final UniffiVTableCallbackInterfaceSyraNixListener.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    public final void register$app_release(UniffiLib uniffiLib) {
        Intrinsics.checkNotNullParameter(uniffiLib, "lib");
        // The vtable held at this moment is handed to the native init function. Replacing it
        // afterwards through setVtable$app_release affects only the Kotlin field.
        uniffiLib.uniffi_remote_core_fn_init_callback_vtable_smartroutelistener(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceSyraNixListener.UniffiByValue uniffiByValue) {
        Intrinsics.checkNotNullParameter(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // The handle map's clone result is returned directly to native code as the callback's
            // value.
            return FfiConverterTypeSyraNixListener.INSTANCE.getHandleMap$app_release().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes the handle's entry from the listener map; no status is available here to
            // report errors.
            FfiConverterTypeSyraNixListener.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }
}
