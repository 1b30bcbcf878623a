/*
 * Turns Android key input into HID key events for the remote. A physical key is caught in
 * dispatchKeyEventPreIme before any input method sees it. mapKey converts it, and sendKeyEvent
 * sends it through eventSink; keys it cannot map fall through to normal dispatch. Reporting itself
 * as a text editor lets the view open the soft keyboard, whose input goes through the
 * RemoteInputConnection built around this view in onCreateInputConnection. sendKeyTap gives
 * callers a press-then-release pair for a single usage.
 */
package app.ui;

import android.text.InputType;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.input.InputSink;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.android.Sodium_remote_androidKt;
import org.velratra.remote.core.InputEvent;
import org.velratra.remote.core.Remote_coreKt;

import kotlin.UShort;

/**
 * Focusable view that takes hardware keys and soft keyboard input and forwards
 * them to the remote as HID {@link InputEvent.Key} events.
 */
public final class KeyCaptureView extends View {

    public final InputSink eventSink;

    public KeyCaptureView(StreamActivity activity, InputSink eventSink) {
        super(activity);
        this.eventSink = eventSink;
        // Both flags let the view take focus, and with it key events and an input connection, even
        // after touch interaction.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Sends a press and a release of the given HID usage. */
    public static void sendKeyTap(KeyCaptureView view, int usage) {
        // The cast keeps the low 16 bits, so usages up to 0xFFFF keep their bit pattern even where
        // the short is negative.
        short code = (short) usage;
        InputEvent.Key press = new InputEvent.Key(code, true, null);
        InputEvent.Key release = new InputEvent.Key(code, false, null);
        // Press goes before release, so the remote sees the key go down and come back up.
        view.eventSink.send(press);
        view.eventSink.send(release);
    }

    /**
     * Forwards a key press or release. Returns false for other actions and for keys
     * without a HID usage; repeated presses are consumed without being sent.
     */
    public final boolean sendKeyEvent(KeyEvent e) {
        // Other actions, such as ACTION_MULTIPLE, are left to the caller's normal handling.
        if (e.getAction() != KeyEvent.ACTION_DOWN && e.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        Integer usage = mapKey(e);
        if (usage == null) {
            return false;
        }
        boolean down = e.getAction() == KeyEvent.ACTION_DOWN;
        // Auto-repeat downs report handled so the system does not act on them, but they send
        // nothing: the remote sees one press, then the release.
        if (e.getAction() == KeyEvent.ACTION_DOWN && e.getRepeatCount() > 0) {
            return true;
        }
        InputEvent.Key ev = new InputEvent.Key((short) usage.intValue(), down, null);
        eventSink.send(ev);
        return true;
    }

    /**
     * Returns the HID usage for e, or null. Letters, digits 1 to 9, F1 to F12 and numpad 1 to 9
     * use contiguous keycode runs: KEYCODE_C gives 31 - 29 + 4 = 6, and KEYCODE_9 gives 38.
     */
    private static Integer mapKey(KeyEvent e) {
        // A HID usage known for the scan code wins over the keycode mapping.
        UShort raw = Sodium_remote_androidKt.usageForScanCode_WZ4Q5Ns(e.getScanCode());
        if (raw != null) {
            // Masking with 0xffff reads the 16 bits as unsigned, so a usage above 32767 stays
            // positive.
            return Remote_coreKt.unboxUShort(raw) & 0xffff;
        }
        int kc = e.getKeyCode();
        if (kc >= KeyEvent.KEYCODE_A && kc <= KeyEvent.KEYCODE_Z) return kc - KeyEvent.KEYCODE_A + 4;
        if (kc >= KeyEvent.KEYCODE_1 && kc <= KeyEvent.KEYCODE_9) return kc - KeyEvent.KEYCODE_1 + 30;
        if (kc >= KeyEvent.KEYCODE_F1 && kc <= KeyEvent.KEYCODE_F12) return kc - KeyEvent.KEYCODE_F1 + 58;
        if (kc >= KeyEvent.KEYCODE_NUMPAD_1 && kc <= KeyEvent.KEYCODE_NUMPAD_9) return kc - KeyEvent.KEYCODE_NUMPAD_1 + 89;
        switch (kc) {
            // 0 sits apart because its usage, 39, follows 9's 38 instead of coming before 1's 30.
            case KeyEvent.KEYCODE_0:            return 39;
            case KeyEvent.KEYCODE_ENTER:        return 40;
            case KeyEvent.KEYCODE_ESCAPE:       return 41;
            case KeyEvent.KEYCODE_DEL:          return 42;
            case KeyEvent.KEYCODE_TAB:          return 43;
            case KeyEvent.KEYCODE_SPACE:        return 44;
            case KeyEvent.KEYCODE_MINUS:        return 45;
            case KeyEvent.KEYCODE_EQUALS:       return 46;
            case KeyEvent.KEYCODE_LEFT_BRACKET: return 47;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:return 48;
            case KeyEvent.KEYCODE_BACKSLASH:    return 49;
            case KeyEvent.KEYCODE_SEMICOLON:    return 51;
            case KeyEvent.KEYCODE_APOSTROPHE:   return 52;
            case KeyEvent.KEYCODE_GRAVE:        return 53;
            case KeyEvent.KEYCODE_COMMA:        return 54;
            case KeyEvent.KEYCODE_PERIOD:       return 55;
            case KeyEvent.KEYCODE_SLASH:        return 56;
            case KeyEvent.KEYCODE_CAPS_LOCK:    return 57;
            case KeyEvent.KEYCODE_SYSRQ:        return 70;
            case KeyEvent.KEYCODE_SCROLL_LOCK:  return 71;
            case KeyEvent.KEYCODE_BREAK:        return 72;
            case KeyEvent.KEYCODE_INSERT:       return 73;
            case KeyEvent.KEYCODE_MOVE_HOME:    return 74;
            case KeyEvent.KEYCODE_PAGE_UP:      return 75;
            case KeyEvent.KEYCODE_FORWARD_DEL:  return 76;
            case KeyEvent.KEYCODE_MOVE_END:     return 77;
            case KeyEvent.KEYCODE_PAGE_DOWN:    return 78;
            case KeyEvent.KEYCODE_DPAD_RIGHT:   return 79;
            case KeyEvent.KEYCODE_DPAD_LEFT:    return 80;
            case KeyEvent.KEYCODE_DPAD_DOWN:    return 81;
            case KeyEvent.KEYCODE_DPAD_UP:      return 82;
            case KeyEvent.KEYCODE_NUM_LOCK:     return 83;
            case KeyEvent.KEYCODE_NUMPAD_DIVIDE:    return 84;
            case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:  return 85;
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:  return 86;
            case KeyEvent.KEYCODE_NUMPAD_ADD:       return 87;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:     return 88;
            // Numpad 0 likewise follows numpad 9, which maps to 97.
            case KeyEvent.KEYCODE_NUMPAD_0:         return 98;
            case KeyEvent.KEYCODE_NUMPAD_DOT:       return 99;
            case KeyEvent.KEYCODE_MENU:             return 101;
            case KeyEvent.KEYCODE_NUMPAD_EQUALS:    return 103;
            // Modifiers
            case KeyEvent.KEYCODE_CTRL_LEFT:    return 224;
            case KeyEvent.KEYCODE_SHIFT_LEFT:   return 225;
            case KeyEvent.KEYCODE_ALT_LEFT:     return 226;
            case KeyEvent.KEYCODE_META_LEFT:    return 227;
            case KeyEvent.KEYCODE_CTRL_RIGHT:   return 228;
            case KeyEvent.KEYCODE_SHIFT_RIGHT:  return 229;
            case KeyEvent.KEYCODE_ALT_RIGHT:    return 230;
            case KeyEvent.KEYCODE_META_RIGHT:   return 231;
            // Null makes sendKeyEvent return false, so an unmapped key goes on to the system and
            // any input method.
            default:
                return null;
        }
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent e) {
        // Only keys from physical devices are taken here; back and volume keys stay with the system.
        if (e.getScanCode() != 0 && (e.getFlags() & KeyEvent.FLAG_SOFT_KEYBOARD) == 0) {
            // Events with no device or with a virtual device are passed on unchanged.
            InputDevice device = e.getDevice();
            if (device != null && !device.isVirtual()) {
                int keyCode = e.getKeyCode();
                // A key is consumed only if sendKeyEvent handled it; otherwise normal dispatch,
                // including the input method, still sees it.
                if (keyCode != KeyEvent.KEYCODE_BACK
                        && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE
                        && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                        && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                        && sendKeyEvent(e)) return true;
            }
        }
        return super.dispatchKeyEventPreIme(e);
    }

    @Override
    public final boolean onCheckIsTextEditor() { return true; }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo out) {
        // Asks the keyboard for plain text and no suggestions.
        out.inputType = InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        // No fullscreen or extract UI, so the keyboard does not cover the view with its own
        // editing field.
        out.imeOptions = EditorInfo.IME_ACTION_NONE
                | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new RemoteInputConnection(this);
    }
}
