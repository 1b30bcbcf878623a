/*
 * Backs a native KeyStore interface with a Kotlin KeyStore object. The vtable holds free, clone,
 * load, save and remove callbacks, and register$app_release passes it to the native library. Each
 * method callback resolves its long handle through the FfiConverterTypeKeyStore handle map and
 * lifts its string and byte buffers into Kotlin values. It then calls the matching KeyStore method
 * and lowers any result into the out-pointer supplied by native code. An Exception from the lift,
 * the call or the lowering becomes an error status carrying the stack trace, and the out-pointer
 * is then left unwritten.
 */
package org.velratra.remote.core;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class uniffiCallbackInterfaceKeyStore {
    public static final uniffiCallbackInterfaceKeyStore INSTANCE = new uniffiCallbackInterfaceKeyStore();
    /**
     * Position matters here: free and clone come first, then load, save and remove. These match
     * the Method0, Method1 and Method2 interfaces that the three classes implement.
     */
    private static UniffiVTableCallbackInterfaceKeyStore.UniffiByValue vtable = new UniffiVTableCallbackInterfaceKeyStore.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, load.INSTANCE, save.INSTANCE, remove.INSTANCE);

    public static final class load implements UniffiCallbackInterfaceKeyStoreMethod0 {
        public static final load INSTANCE = new load();

        private load() {
        }

        /**
         * The name arrives as a serialized string buffer and is lifted before load runs. load may
         * throw IOException, which the catch in callback turns into an error status.
         */
        private static final byte[] loadBytes(KeyStore ffiObject, RustBuffer.ByValue name) throws IOException {
            return ffiObject.load(FfiConverterString.INSTANCE.lift(name));
        }

        /**
         * The result is lowered through the optional byte-array converter, so a null returned by
         * load can still be written. The lowered buffer is stored into the out buffer that native
         * code passed in.
         */
        private static final Unit writeResult(RustBuffer uniffiOutReturn, byte[] bytesVal) {
            uniffiOutReturn.setValue$app_release(FfiConverterOptionalByteArray.INSTANCE.lower(bytesVal));
            return Unit.INSTANCE;
        }

        @Override // org.velratra.remote.core.UniffiCallbackInterfaceKeyStoreMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue name, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            KeyStore uniffiIntfObj = FfiConverterTypeKeyStore.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // writeResult only runs after loadBytes returns. On any failure the out buffer is
                // never touched, and only the status reports the outcome.
                writeResult(uniffiOutReturn, loadBytes(uniffiIntfObj, name));
            } catch (Exception e) {
                String trace;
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

    public static final class remove implements UniffiCallbackInterfaceKeyStoreMethod2 {
        public static final remove INSTANCE = new remove();

        private remove() {
        }

        /**
         * The key store's remove produces no value, so nothing is ever written through the out
         * pointer.
         */
        private static final Unit removeKey(KeyStore ffiObject, RustBuffer.ByValue name) {
            ffiObject.remove(FfiConverterString.INSTANCE.lift(name));
            return Unit.INSTANCE;
        }

        private static final Unit ignoreResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override // org.velratra.remote.core.UniffiCallbackInterfaceKeyStoreMethod2
        public void callback(long uniffiHandle, RustBuffer.ByValue name, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // The lookup happens before the try, so only failures in lifting the name or in the
            // remove call are turned into a status.
            KeyStore uniffiIntfObj = FfiConverterTypeKeyStore.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                ignoreResult(removeKey(uniffiIntfObj, name));
            } catch (Exception e) {
                String trace;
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

    public static final class save implements UniffiCallbackInterfaceKeyStoreMethod1 {
        public static final save INSTANCE = new save();

        private save() {
        }

        /**
         * Both buffers are lifted before save runs, name first and then data. A failure in either
         * lift means save is never called.
         */
        private static final boolean saveData(KeyStore ffiObject, RustBuffer.ByValue name, RustBuffer.ByValue data) {
            return ffiObject.save(FfiConverterString.INSTANCE.lift(name), FfiConverterByteArray.INSTANCE.lift(data));
        }

        /**
         * The boolean is lowered by FfiConverterBoolean to a single byte and stored through the
         * by-reference pointer from native code.
         */
        private static final Unit writeResult(ByteByReference uniffiOutReturn, boolean result) {
            uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(result));
            return Unit.INSTANCE;
        }

        @Override // org.velratra.remote.core.UniffiCallbackInterfaceKeyStoreMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue name, RustBuffer.ByValue data, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            KeyStore uniffiIntfObj = FfiConverterTypeKeyStore.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // The save result is written only on success. If save throws, the out byte is left
                // as native code set it, and the status carries the error.
                writeResult(uniffiOutReturn, saveData(uniffiIntfObj, name, data));
            } catch (Exception e) {
                String trace;
                try {
                    // If building the trace itself throws, an empty message is used instead, so
                    // the status is still filled in.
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

    private uniffiCallbackInterfaceKeyStore() {
    }

    public final UniffiVTableCallbackInterfaceKeyStore.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    /**
     * The vtable current at this moment is passed to the native init function. A later
     * setVtable$app_release changes only the Kotlin field.
     */
    public final void register$app_release(UniffiLib uniffiLib) {
        Intrinsics.checkNotNullParameter(uniffiLib, "lib");
        uniffiLib.uniffi_remote_core_fn_init_callback_vtable_keystore(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceKeyStore.UniffiByValue uniffiByValue) {
        Intrinsics.checkNotNullParameter(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // The long returned by the handle map's clone goes straight back to native code as
            // this callback's result. An InternalException is declared rather than caught here.
            return FfiConverterTypeKeyStore.INSTANCE.getHandleMap$app_release().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Drops the handle's entry from the map. Unlike the method callbacks, this one has no
            // status argument through which to report a failure.
            FfiConverterTypeKeyStore.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }
}
