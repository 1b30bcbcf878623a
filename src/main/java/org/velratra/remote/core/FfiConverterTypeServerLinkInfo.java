/*
 * Serializes a ServerLinkInfo as six untagged fields in a fixed order: url, host, label, official,
 * caPem and token. read, write and allocationSize must keep that same order. Nothing in the bytes
 * marks where one field ends except each converter's own encoding.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerLinkInfo implements FfiConverterRustBuffer<ServerLinkInfo> {
    public static final FfiConverterTypeServerLinkInfo INSTANCE = new FfiConverterTypeServerLinkInfo();

    private FfiConverterTypeServerLinkInfo() {
    }


    /**
     * Five of the six fields are plain strings. Swapping two arguments would not fail but would
     * silently put, say, the host into the url. Java's left-to-right argument evaluation is what
     * ties each read to its position.
     */
    @Override
    public ServerLinkInfo read(ByteBuffer buf) {
        return new ServerLinkInfo(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
        );
    }


    @Override
    public void write(ServerLinkInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getHost(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOfficial(), buf);
        FfiConverterString.INSTANCE.write(value.getCaPem(), buf);
        FfiConverterString.INSTANCE.write(value.getToken(), buf);
    }

    /**
     * Starts from 0 because no tag is written, then adds each field's size.
     */
    @Override
    public long allocationSize(ServerLinkInfo value) {
        return 0L
                + FfiConverterString.INSTANCE.allocationSize(value.getUrl())
                + FfiConverterString.INSTANCE.allocationSize(value.getHost())
                + FfiConverterString.INSTANCE.allocationSize(value.getLabel())
                + FfiConverterBoolean.INSTANCE.allocationSize(value.getOfficial())
                + FfiConverterString.INSTANCE.allocationSize(value.getCaPem())
                + FfiConverterString.INSTANCE.allocationSize(value.getToken());
    }

    /**
     * Delegates the buffer-level conversions to the FfiConverterRustBuffer defaults, passing this
     * converter.
     */
    @Override
    public ServerLinkInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ServerLinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ServerLinkInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ServerLinkInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
