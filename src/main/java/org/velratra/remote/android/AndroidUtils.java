/*
 * Wraps three Android platform calls as static helpers: a typed lookup of the Intent stored under
 * EXTRA_INTENT, vibration attributes for physical-emulation usage, and phrase-based line breaking
 * on a TextView.
 */
package org.velratra.remote.android;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.VibrationAttributes;
import android.widget.TextView;

public abstract class AndroidUtils {
    public static Object getIntentExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    public static VibrationAttributes createVibrationAttributes() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_PHYSICAL_EMULATION);
    }

    public static void setLineBreakWordStylePhrase(TextView textView) {
        textView.setLineBreakWordStyle(LineBreakConfig.LINE_BREAK_WORD_STYLE_PHRASE);
    }
}
