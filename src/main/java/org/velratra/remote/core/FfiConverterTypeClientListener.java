/*
 * Passes ClientListener callbacks across the boundary as a single 64-bit handle rather than as
 * serialized fields. lower reuses the native handle of a ClientListenerImpl and otherwise
 * registers the object in a shared static handle map. lift turns a handle back into an object,
 * either by wrapping a native handle or by removing a local one from the map.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeClientListener implements FfiConverter<ClientListener, Long> {
  public static final FfiConverterTypeClientListener INSTANCE = new FfiConverterTypeClientListener();
  private static final UniffiHandleMap<ClientListener> handleMap = new UniffiHandleMap<>();

  /**
   * Always 8 bytes, which is the width of the long that write stores with putLong.
   */
  @Override
  public long allocationSize_I7RO_PI(ClientListener value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return 8L;
  }

  @Override
  public void write(ClientListener value, ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(buf, "buf");
    buf.putLong(lower(value));
  }

  @Override
  public ClientListener read(ByteBuffer buf) {
    Intrinsics.checkNotNullParameter(buf, "buf");
    return lift(buf.getLong());
  }

  @Override
  public Long lower(ClientListener value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // A listener that already wraps a native object yields a cloned handle instead of being added
    // to the map.
    if(value instanceof ClientListenerImpl) return ((ClientListenerImpl)value).uniffiCloneHandle();
    return handleMap.insert(value);
  }

  @Override
  public ClientListener lift(Long value) {
    return lift(value.longValue());
  }

  public ClientListener lift(long value) {
    // Even handles belong to the native side; odd ones index the local handle map.
    if((value & 1L) == 0L) return new ClientListenerImpl(UniffiWithHandle.INSTANCE, value);
    return handleMap.remove(value);
  }

  @Override
  public ClientListener liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClientListener value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  private FfiConverterTypeClientListener() {}

  public final UniffiHandleMap<ClientListener> getHandleMap$app_release() {
    return handleMap;
  }
}
