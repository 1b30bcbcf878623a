package org.velratra.remote.core;

import java.nio.ByteBuffer;

import m.e_2;

/**
 * Converts HomeMonitorMode to and from a 4-byte integer tag.
 */
public final class FfiConverterTypeHomeMonitorMode implements FfiConverterRustBuffer<HomeMonitorMode> {
    public static final FfiConverterTypeHomeMonitorMode INSTANCE = new FfiConverterTypeHomeMonitorMode();

    private FfiConverterTypeHomeMonitorMode() {
    }

    @Override
    public HomeMonitorMode read(ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        // Variants are encoded as 1-based ordinals.
        try {
            // A tag of 0, a negative tag or one past the last constant falls outside values() and
            // is reported as an invalid enum value.
            return HomeMonitorMode.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(HomeMonitorMode homeMonitorMode) {
        e_2.e("value", homeMonitorMode);
        // Always a single int, whatever the variant.
        return 4L;
    }

    @Override
    public void write(HomeMonitorMode homeMonitorMode, ByteBuffer byteBuffer) {
        e_2.e("value", homeMonitorMode);
        e_2.e("buf", byteBuffer);
        // The first constant goes out as 1, so reordering the constants changes the values on the
        // wire.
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
