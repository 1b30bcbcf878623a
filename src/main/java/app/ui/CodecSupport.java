/*
 * Answers whether an encoder key maps to a hardware codec on this device, and scores a codec for
 * low-latency use so callers can rank candidates by the returned number.
 */
package app.ui;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.velratra.remote.android.LazyInitializer;

/** Looks up hardware codecs and ranks codecs for low-latency use. */
public abstract class CodecSupport {

    public static final Lazy hardwareCodecNames = LazyKt.lazy(
            new LazyInitializer(2)
    );

    /**
     * An encoder absent from the lazily built name map gives false at once; otherwise the device
     * codec list is queried on each call and needs an exact name match on a hardware,
     * non-software-only codec.
     */
    public static boolean isHardwareCodec(String encoder) {
        var name = (String) ((Map<?, ?>) hardwareCodecNames.getValue()).get(encoder);
        if (name == null) {
            return false;
        }
        for (var info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.getName().equals(name)
                    && info.isHardwareAccelerated()
                    && !info.isSoftwareOnly()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scores add up: a hardware codec with the low-latency feature and a .low_latency name scores
     * 115, and a software codec with only the suffix scores 5; mime must be a type the codec
     * supports.
     */
    public static int getCodecPriority(MediaCodecInfo info, String mime) {
        int priority = 0;
        // Hardware acceleration weighs most.
        if (info.isHardwareAccelerated() && !info.isSoftwareOnly()) {
            priority += 100;
        }
        // Support for the low-latency feature comes next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                info.getCapabilitiesForType(mime).isFeatureSupported(
                        MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
            priority += 10;
        }
        if (info.getName().endsWith(".low_latency")) {
            priority += 5;
        }
        return priority;
    }

}
