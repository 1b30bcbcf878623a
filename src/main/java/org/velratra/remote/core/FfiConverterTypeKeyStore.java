/*
 * Passes KeyStore objects across the boundary as 64-bit handles instead of serialized fields.
 * lower turns a KeyStoreImpl into a clone of its handle and registers any other KeyStore in the
 * static handle map. lift picks between those two paths by the handle's low bit. write and read
 * carry the handle in a buffer as a long. The Object overloads cast and forward to the typed
 * methods.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeKeyStore implements FfiConverter {
    public static final FfiConverterTypeKeyStore INSTANCE = new FfiConverterTypeKeyStore();
    /**
     * Static and shared, holding KeyStore objects that are not KeyStoreImpl under the handles
     * lower returns for them.
     */
    private static final UniffiHandleMap<KeyStore> handleMap = new UniffiHandleMap<>();

    @Override
    public Object lift(Object value) {
        // The raw value arrives boxed, so any Number is narrowed to a long handle.
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((KeyStore) value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((KeyStore) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((KeyStore) value, buf);
    }

    public long allocationSize_I7RO_PI(KeyStore value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Every KeyStore travels as one long handle, so the size is 8 whatever the object.
        return 8L;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((KeyStore) value);
    }

    public void write(KeyStore value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Writing lowers the value, so it clones a handle or inserts into the map exactly as lower
        // does.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public KeyStore read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return lift(buf.getLong());
    }

    // Even handles wrap a native object; odd ones are taken back from the handle map.
    public KeyStore lift(long value) {
        if ((value & 1) == 0) {
            return new KeyStoreImpl(UniffiWithHandle.INSTANCE, value);
        }
        // The object is removed from the map as it is lifted, so the map stops holding it from
        // this point.
        return handleMap.remove(value);
    }

    @Override
    public KeyStore liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    public Long lower(KeyStore value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof KeyStoreImpl) {
            // A native-backed object hands out a fresh clone rather than its own handle.
            return ((KeyStoreImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(KeyStore value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public final UniffiHandleMap<KeyStore> getHandleMap$app_release() {
        return handleMap;
    }

    private FfiConverterTypeKeyStore() {
    }
}
