/*
 * Implements a Kotlin Function0 whose result depends on an integer kind fixed at construction, so
 * one class can back several lazy values. Kinds 0 and 1 build cleaners for two native bindings.
 * Kind 2 scans the platform's regular codec list and builds a map from MIME type to a decoder
 * name. Kind 3 returns Unit, and any other kind reads a static field of SignInDialog before
 * returning Unit.
 */
package org.velratra.remote.android;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.syranix.SignInDialog;

import app.ui.CodecSupport;

/**
 * kind selects what invoke() returns. This lets one class serve as several lazy initializers; kind 0
 * supplies the cleaner for UniffiLib.
 */
public final class LazyInitializer implements Function0<Object> {

    /**
     * Set only in the constructor, so every invoke() call on one instance takes the same branch.
     */
    private final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UniffiLib.getCleanerInstance();
            case 1:
                return org.velratra.remote.core.UniffiLib.createCleaner();
            case 2: {
                // For each MIME type, picks the decoder with the highest priority.
                MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
                // Encoders are dropped here, so only decoders are considered for each MIME type
                // below.
                ArrayList<MediaCodecInfo> decoders = new ArrayList<>();
                for (MediaCodecInfo codecInfo : codecInfos) {
                    if (!codecInfo.isEncoder()) {
                        decoders.add(codecInfo);
                    }
                }
                ArrayList selected = new ArrayList();
                // A MIME type with no matching decoder gets no entry, so the resulting map holds
                // between zero and three entries.
                Iterable<String> mimeTypes = CollectionsKt.listOf(new String[]{"video/hevc", "video/avc", "video/av01"});
                for (String mimeType : mimeTypes) {
                    ArrayList<MediaCodecInfo> candidates = new ArrayList<>();
                    for (MediaCodecInfo decoder : decoders) {
                        String[] supportedTypes = decoder.getSupportedTypes();
                        int length = supportedTypes.length;
                        boolean matches = false;
                        int index = 0;
                        while (index < length) {
                            String supportedType = supportedTypes[index];
                            // The comparison ignores case, so a codec that reports "VIDEO/AVC"
                            // still matches "video/avc".
                            if (supportedType == null ? mimeType == null : supportedType.equalsIgnoreCase(mimeType)) {
                                matches = true;
                                break;
                            }
                            index++;
                        }
                        if (matches) {
                            candidates.add(decoder);
                        }
                    }
                    MediaCodecInfo best = null;
                    Iterator<MediaCodecInfo> iterator = candidates.iterator();
                    if (iterator.hasNext()) {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            // A priority is computed only when there is a second candidate to
                            // compare against; a lone candidate is taken without calling
                            // CodecSupport.
                            int bestPriority = CodecSupport.getCodecPriority(best, mimeType);
                            do {
                                MediaCodecInfo next = iterator.next();
                                int priority = CodecSupport.getCodecPriority(next, mimeType);
                                // The strict comparison keeps the earlier codec on a tie: with
                                // priorities 5, 7 and 7, the second decoder wins and the third
                                // does not replace it.
                                if (bestPriority < priority) {
                                    best = next;
                                    bestPriority = priority;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    // best is null only when no decoder listed this MIME type, and that type is
                    // then skipped.
                    Pair pair = best != null ? new Pair(mimeType, best.getName()) : null;
                    if (pair != null) {
                        selected.add(pair);
                    }
                }
                // Keys are the MIME strings above, and values are codec names from getName().
                return MapsKt.toMap(selected);
            }
            case 3:
                // Kind 3 is the no-op action CardOverlay starts its buttons with.
                return Unit.INSTANCE;
            default:
                // Reading the field forces the class to initialise.
                int dialogMode = SignInDialog.defaultMode;
                return Unit.INSTANCE;
        }
    }
}
