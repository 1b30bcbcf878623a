/*
 * Passes SyraNixListener callbacks across the Rust boundary as 8-byte handles. lower turns a
 * listener into a handle, either from an existing SyraNixListenerImpl or by storing a local
 * listener in the static handle map. lift turns a handle back into a listener: it wraps handles
 * from the Rust side and takes local ones out of the map. The map is shared by every use of
 * INSTANCE, so lowering a local listener and lifting its handle must pair up.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeSyraNixListener implements FfiConverter<SyraNixListener, Long> {
    public static final FfiConverterTypeSyraNixListener INSTANCE;
    /**
     * Holds local listeners that have been lowered, keyed by the handle that insert returns.
     */
    private static final UniffiHandleMap<SyraNixListener> handleMap;

    static {
        INSTANCE = new FfiConverterTypeSyraNixListener();
        handleMap = new UniffiHandleMap<>();
    }

    private FfiConverterTypeSyraNixListener() {
    }

    public final UniffiHandleMap<SyraNixListener> getHandleMap$app_release() {
        return handleMap;
    }

    @Override
    public long allocationSize_I7RO_PI(SyraNixListener syraNixListener) {
        Intrinsics.checkNotNullParameter(syraNixListener, "value");
        // Always 8, matching the single long that write puts and read takes.
        return 8L;
    }

    @Override
    public SyraNixListener read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        return lift(byteBuffer.getLong());
    }

    @Override
    public SyraNixListener lift(Long handle) {
        return lift(handle.longValue());
    }

    // Handles with the low bit clear belong to the Rust side; others come from the local handle map.
    public SyraNixListener lift(long handle) {
        // For example, handle 6 has its low bit clear and is wrapped, while handle 7 is looked up
        // in the map.
        if ((1L & handle) == 0L) {
            return new SyraNixListenerImpl(UniffiWithHandle.INSTANCE, handle);
        }
        // The entry is removed rather than only fetched, so lifting takes the listener out of the
        // map.
        return handleMap.remove(handle);
    }

    @Override
    public SyraNixListener liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Long lower(SyraNixListener value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A SyraNixListenerImpl already wraps a Rust handle, so it passes on the handle from
        // uniffiCloneHandle instead of being stored in the local map.
        if (value instanceof SyraNixListenerImpl) {
            return ((SyraNixListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyraNixListener syraNixListener) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, syraNixListener);
    }

    @Override
    public void write(SyraNixListener syraNixListener, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(syraNixListener, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // write goes through lower, so each write of a local listener adds a new entry to the map.
        byteBuffer.putLong(lower(syraNixListener).longValue());
    }
}
