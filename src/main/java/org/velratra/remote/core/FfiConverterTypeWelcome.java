/*
 * Serializes a Welcome record to and from a ByteBuffer as sixteen consecutive fields of mixed
 * kinds: fixed-width numbers, booleans, strings, optionals, sequences and nested types. Each field
 * has its own converter singleton. read and write walk the fields in one fixed order, and
 * allocationSize adds up every field's size so a buffer can be sized before writing. lift and
 * lower hand off to the FfiConverterRustBuffer defaults, which build on these three methods.
 */
package org.velratra.remote.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeWelcome implements FfiConverterRustBuffer<Welcome> {
    public static final FfiConverterTypeWelcome INSTANCE = new FfiConverterTypeWelcome();

    private FfiConverterTypeWelcome() {
    }

    @Override
    public long allocationSize_I7RO_PI(Welcome value) {
        // The partial sums group fields in an order unlike the wire order, which is harmless
        // because only the total matters; a new field needs one extra term here but an exact
        // position in both read and write.
        long sumThroughFormat = (FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getVersion_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())) + FfiConverterTypeStreamFormat.INSTANCE.allocationSize_I7RO_PI(value.getFormat());
        long sumThroughHomeMonitor = (sumThroughFormat + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(value.getScales())) + FfiConverterOptionalTypeHomeMonitorMode.INSTANCE.allocationSize_I7RO_PI(value.getHomeMonitor());
        long sumThroughTookOverFrom = FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getLocked()) + (sumThroughHomeMonitor + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTookOverFrom()));
        long sumThroughDisplayMode = (FfiConverterTypeOs.INSTANCE.allocationSize_I7RO_PI(value.getHostOs()) + (FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getResumed()) + sumThroughTookOverFrom)) + FfiConverterTypeDisplayMode.INSTANCE.allocationSize_I7RO_PI(value.getDisplayMode());
        // Across these five lines all sixteen fields are counted: three terms, then two, two,
        // three and finally six.
        return (FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCurrentDisplay_pVg5ArA()) + (FfiConverterSequenceTypeDisplayInfo.INSTANCE.allocationSize_I7RO_PI(value.getDisplays()) + (FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getLiveResize()) + sumThroughDisplayMode))) + FfiConverterBoolean.INSTANCE.allocationSizeBoolean(value.getViewOnly()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHostOsFlavor()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFeatures_pVg5ArA());
    }

    @Override
    public Welcome liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Welcome value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Welcome read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so each read consumes bytes in the order write
        // produced them; moving one argument would shift the meaning of every field read after it.
        return new Welcome(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeStreamFormat.INSTANCE.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf), FfiConverterOptionalTypeHomeMonitorMode.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterTypeOs.INSTANCE.read(buf), FfiConverterTypeDisplayMode.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceTypeDisplayInfo.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }

    @Override
    public void write(Welcome value, ByteBuffer buf) {
        // This sequence defines the wire format; keep it identical to the argument order in read
        // and to the fields counted in allocationSize.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getVersion_Mh2AYeg(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterTypeStreamFormat.INSTANCE.write(value.getFormat(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getScales(), buf);
        FfiConverterOptionalTypeHomeMonitorMode.INSTANCE.write(value.getHomeMonitor(), buf);
        // The booleans are interleaved among other fields rather than grouped, so each one
        // occupies its own position in the stream.
        FfiConverterBoolean.INSTANCE.write(value.getLocked(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getTookOverFrom(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getResumed(), buf);
        FfiConverterTypeOs.INSTANCE.write(value.getHostOs(), buf);
        FfiConverterTypeDisplayMode.INSTANCE.write(value.getDisplayMode(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLiveResize(), buf);
        FfiConverterSequenceTypeDisplayInfo.INSTANCE.write(value.getDisplays(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCurrentDisplay_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getViewOnly(), buf);
        FfiConverterString.INSTANCE.write(value.getHostOsFlavor(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFeatures_pVg5ArA(), buf);
    }

    @Override
    public Welcome lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Welcome value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
