/*
 * Serialises a Hello value as two UShort values, a name string, then the display, decode, settings
 * and client OS values, each handed to its own converter singleton, and finally a flavor string.
 * The nested converters write into the same buffer, so the encoding of Hello is their encodings
 * joined in the order write calls them. read must call them in that same order. allocationSize
 * adds up each part so that the total covers all of it.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeHello implements FfiConverterRustBuffer<Hello> {
    public static final FfiConverterTypeHello INSTANCE = new FfiConverterTypeHello();

    private FfiConverterTypeHello() {
    }

    @Override
    public Hello read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Reads version, minVersion, name, display, decode, settings, clientOs and clientOsFlavor
        // in sequence. Both ends are strings, so confusing those two reads would still decode
        // without error but would put each text in the other field.
        return new Hello(FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer), FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterTypeClientDisplay.INSTANCE.read(byteBuffer), FfiConverterTypeDecodeSupport.INSTANCE.read(byteBuffer), FfiConverterTypeStreamSettings.INSTANCE.read(byteBuffer), FfiConverterTypeOs.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(Hello hello) {
        Intrinsics.checkNotNullParameter(hello, "value");
        // Each nested converter reports its own size, so a change inside ClientDisplay or
        // StreamSettings is reflected in this total with no edit here.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(hello.getClientOsFlavor()) + FfiConverterTypeOs.INSTANCE.allocationSize_I7RO_PI(hello.getClientOs()) + FfiConverterTypeStreamSettings.INSTANCE.allocationSize_I7RO_PI(hello.getSettings()) + FfiConverterTypeDecodeSupport.INSTANCE.allocationSize_I7RO_PI(hello.getDecode()) + FfiConverterTypeClientDisplay.INSTANCE.allocationSize_I7RO_PI(hello.getDisplay()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(hello.getName()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(hello.getMinVersion_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(hello.getVersion_Mh2AYeg());
    }

    @Override
    public void write(Hello hello, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(hello, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // version goes before minVersion, and read takes the first UShort as the version for the
        // same reason.
        FfiConverterUShort.INSTANCE.write_vckuEUM(hello.getVersion_Mh2AYeg(), byteBuffer);
        FfiConverterUShort.INSTANCE.write_vckuEUM(hello.getMinVersion_Mh2AYeg(), byteBuffer);
        FfiConverterString.INSTANCE.write(hello.getName(), byteBuffer);
        FfiConverterTypeClientDisplay.INSTANCE.write(hello.getDisplay(), byteBuffer);
        FfiConverterTypeDecodeSupport.INSTANCE.write(hello.getDecode(), byteBuffer);
        FfiConverterTypeStreamSettings.INSTANCE.write(hello.getSettings(), byteBuffer);
        FfiConverterTypeOs.INSTANCE.write(hello.getClientOs(), byteBuffer);
        FfiConverterString.INSTANCE.write(hello.getClientOsFlavor(), byteBuffer);
    }

    @Override
    public Hello liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Hello hello) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, hello);
    }

    @Override
    public Hello lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Hello hello) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, hello);
    }
}
