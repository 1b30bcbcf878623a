/*
 * Turns a pair of 16-bit rumble motor strengths into phone vibration. The stronger motor is scaled
 * to an amplitude from 1 to 255. Repeated levels are skipped, and zero stops the vibration.
 */
package app.ui;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import org.velratra.remote.StreamActivity;
import org.velratra.remote.android.AndroidUtils;

public final class RumbleHelper {
    /**
     * The last amplitude sent, where 0 means stopped. It lets rumble skip unchanged levels.
     */
    public int lastLevel;
    public final Vibrator vibrator;

    public RumbleHelper(StreamActivity activity) {
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = (VibratorManager) activity.getSystemService(VibratorManager.class);
            if (manager != null) {
                vibrator = manager.getDefaultVibrator();
            } else {
                vibrator = null;
            }
        } else {
            vibrator = (Vibrator) activity.getSystemService(Vibrator.class);
        }
        // Stays null when there is no vibrator service or the hardware cannot vibrate, and rumble
        // then does nothing.
        this.vibrator = vibrator != null && vibrator.hasVibrator() ? vibrator : null;
    }

    public final void rumble(short left, short right) {
        Vibrator vibrator = this.vibrator;
        if (vibrator == null) {return;}

        int rightLevel = right & 0x00FFFF;
        // The shorts are read as unsigned. A raw value of -1 becomes 65535.
        int peak = Math.max(left & 0xFFFF, rightLevel);

        // scale the stronger motor to an amplitude of 1..255
        int scaled = 0;
        if (peak != 0) {
            // For example, 32768 gives 32768 * 255 / 65535 = 127, and 100 gives 0, which the clamp
            // raises to 1 so any nonzero input still vibrates. The maximum product of 16711425
            // fits in an int.
            int strength = peak * 255 / 65535;
            scaled = Math.min(Math.max(strength, 1), 255);
        }
        if (scaled == this.lastLevel) {return;}
        this.lastLevel = scaled;

        if (scaled == 0) {
            vibrator.cancel();
            return;
        }

        int amplitude = scaled;
        if (!vibrator.hasAmplitudeControl()) {
            // Vibrators that are only on or off take the default amplitude.
            amplitude = VibrationEffect.DEFAULT_AMPLITUDE;
        }

        long duration = 1000L;
        long[] timings = {duration};
        int[] amplitudes = new int[]{amplitude};

        // Repeat index 0 loops the one-second segment until the next call cancels it or replaces
        // it.
        VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, 0);

        if (Build.VERSION.SDK_INT >= 33) {
            vibrator.vibrate(effect, AndroidUtils.createVibrationAttributes());
        } else {
            AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
            vibrator.vibrate(effect, attrs);
        }
    }
}
