/*
 * Encodes a HomeMonitorMode as a single four-byte int set to its ordinal plus one, and turns such
 * an int back into the matching constant. lift and lower are routed through the
 * FfiConverterRustBuffer defaults with this converter.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeHomeMonitorMode implements FfiConverterRustBuffer<HomeMonitorMode> {
    public static final FfiConverterTypeHomeMonitorMode INSTANCE = new FfiConverterTypeHomeMonitorMode();

    private FfiConverterTypeHomeMonitorMode() {
    }

    @Override
    public HomeMonitorMode read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Variants are encoded as 1-based ordinals.
        try {
            // For example, a stored 2 reads as values()[1], the second constant. Any int below 1
            // or above the number of constants gives an index outside the array, and the catch
            // turns that error into a RuntimeException.
            return HomeMonitorMode.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(HomeMonitorMode homeMonitorMode) {
        Intrinsics.checkNotNullParameter(homeMonitorMode, "value");
        // Four bytes for every variant, the size of the putInt in write.
        return 4L;
    }

    @Override
    public void write(HomeMonitorMode homeMonitorMode, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(homeMonitorMode, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Because the value comes from ordinal(), adding a constant before an existing one
        // renumbers it on the wire.
        byteBuffer.putInt(homeMonitorMode.ordinal() + 1);
    }

    @Override
    public HomeMonitorMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HomeMonitorMode homeMonitorMode) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, homeMonitorMode);
    }

    @Override
    public HomeMonitorMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(HomeMonitorMode homeMonitorMode) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, homeMonitorMode);
    }
}
