/*
 * Gathers stateless static helpers that the app's screens and coroutine plumbing call directly,
 * all exposed through the companion object with @JvmStatic. They fall into three kinds: date,
 * duration and notice text built from string resources; view builders that compose a radio-style
 * setting row from ViewFactory measurements; and small runtime helpers for numbers, ranges,
 * streams, exceptions and coroutine contexts. The only instance member is isSpecialState, which
 * checks the concrete type of the object it is read on. No helper keeps state between calls, so
 * they can be called in any order.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.kit.ViewFactory
import app.syranix.Notice
import app.ui.CheckingState
import app.ui.ExpiredState
import app.ui.IndexedClickListener
import app.ui.InsetsCompat
import app.ui.InsetsForwarder
import app.ui.NoComputerState
import app.ui.PairedState
import app.ui.RadioAccessibilityDelegate
import app.ui.ScreenInsets
import app.ui.TextStyle
import app.ui.TooManyCodesState
import app.kit.MarginUtils
import java.io.Closeable
import java.io.FileInputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.NumberFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import org.velratra.remote.App
import org.velratra.remote.MainActivity
import org.velratra.remote.R

abstract class AppUtils {

    /**
     * True only when the object is one of the five listed state types, so subclasses of AppUtils
     * outside that set always get false.
     */
    val isSpecialState: Boolean get() {
        return this is CheckingState
        || this is TooManyCodesState || this is ExpiredState || this is PairedState
        || this is NoComputerState
    }

    companion object {
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // The returned set is immutable, so adding or removing throws
            // UnsupportedOperationException.
            val set = Collections.singleton(element)
            return set
        }

        @JvmStatic
        fun stackTraceToString(exception: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            exception.printStackTrace(pw)
            // Flushing before reading the StringWriter makes sure every buffered trace line is
            // included in the text.
            pw.flush()
            val text = sw.toString()
            return text
        }

        @JvmStatic
        fun sumOfValues(list: ArrayList<ULong>): Long {
            var total = 0L
            for (item in list) {
                // Each ULong is reinterpreted by toLong, so values above Long.MAX_VALUE count as
                // negative and the total wraps around silently on overflow.
                total += item.toLong()
            }
            return total
        }

        @JvmStatic
        fun formatRelativeDateTime(act: MainActivity, timestamp: Long, now: Long): String {
            // Picks the first matching form: same calendar day as now gives "today at", the day
            // containing now minus 24 hours gives "yesterday at", anything else gives an
            // abbreviated month and day with time and no year.
            val fmt =
            if (isSameDay(timestamp, now)) {
                act.getString(R.string.today_at, formatTime(act, timestamp))
            } else if (isSameDay(timestamp, now - 86_400_000L)) {
                act.getString(R.string.yesterday_at, formatTime(act, timestamp))
            } else {
                DateUtils.formatDateTime(
                    act, timestamp,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or
                        DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_TIME
                )
            }
            return fmt
        }

        @JvmStatic
        fun unsignedIntToDouble(x: Int): Double {
            // Adds the low 31 bits to 2^31 when the sign bit is set, so x = -1 yields 2147483647 +
            // 2147483648 = 4294967295.0 instead of -1.0.
            return (x and Int.MAX_VALUE).toDouble() + (x ushr 31 shl 30).toDouble() * 2
        }

        @JvmStatic
        fun unsignedLongToDouble(x: Long): Double {
            // Splits off the low 11 bits and shifts the rest unsigned, so both parts are
            // non-negative; x = -1L becomes 2047 + (2^53 - 1) * 2048, about 1.8446744073709552E19.
            return (x and 2047L).toDouble() + (x ushr 11).toDouble() * 2048
        }

        @JvmStatic
        fun untilIntRange(end: Int): IntRange {
            // Gives 0 up to end - 1 exclusive of end, so end = 5 gives 0..4 and end = 0 gives the
            // empty 0..-1; the MIN_VALUE guard keeps end - 1 from overflowing.
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(0, end - 1)
        }

        /**
         *  Patch for Throwable.addSuppressed to be available on older SDKs
         */
        @JvmStatic
        fun addSuppressed(`this`: Throwable, exception: Throwable) {
            // A throwable is never added as suppressed to itself, since the standard addSuppressed
            // rejects self-suppression with IllegalArgumentException.
            if (`this` !== exception) {
                val sdkVersion: Int? = Build.VERSION.SDK_INT
                // Below SDK 19 the method is reached through reflection; from 19 on it is called
                // directly.
                if (sdkVersion != null && sdkVersion < 19) {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(`this`, exception)
                } else {
                    `this`.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun checkBoundsIndices(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, 2, 5) throws IndexOutOfBoundsException
            // while (3, 2, 5) passes this check and throws IllegalArgumentException below.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
            }
        }

        @JvmStatic
        fun formatTime(act: MainActivity, timestamp: Long): String {
            val fmt =
            DateFormat.getTimeFormat(act).format(Date(timestamp))
            return fmt
        }

        /**
         * Closes [closeable]; a failure while closing is attached to [cause] as suppressed
         * when [cause] is given.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
            closeable == null -> {}
            // Without a cause, a close failure propagates to the caller as the primary exception.
            cause == null -> closeable.close()
            else -> try {
                closeable.close();
            } catch (closeException: Throwable) {
                // With a cause, the close failure is attached to it so the original exception
                // remains the one the caller sees.
                addSuppressed(cause, closeException);
            }
        }

        @JvmStatic
        fun coerceInRange(`this`: Float, minimumValue: Float, maximumValue: Float): Float {
            // Equal bounds are allowed and make the result that single value; only a reversed
            // range throws.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return when {
                `this` < minimumValue -> minimumValue
                `this` > maximumValue -> maximumValue
                else -> `this`
            }
        }

        @JvmStatic
        fun copyStream(fis: FileInputStream, out: OutputStream) {
            val buf = ByteArray(8192);
            // Copies in 8 KiB chunks until read returns -1; neither stream is closed here, so the
            // caller owns both.
            var len = fis.read(buf);
            while (len >= 0) {
                out.write(buf, 0, len);
                len = fis.read(buf);
            }
        }

        @JvmStatic
        fun hideSystemBars(win: Window) {
            if (Build.VERSION.SDK_INT >= 30) {
                // From SDK 30 the window is handed to InsetsCompat instead of using the deprecated
                // flags below.
                InsetsCompat.disableFitSystemWindows(win);
            } else {
                @Suppress("DEPRECATION")
                win.decorView.systemUiVisibility =
                win.decorView.systemUiVisibility or
                // The flags are ORed into the existing visibility so bits set elsewhere are kept.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        @JvmStatic
        fun getElementOrNull(`this`: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // A single element acts as a context holding only itself, so a lookup matches only its
            // own key.
            val ret = if (`this`.key == key) { `this` } else { null };
            return ret
        }

        @JvmStatic
        fun toBoxedClass(`this`: KClass<*>): Class<*> {
            // Throws ClassCastException if the KClass is not a ClassReference.
            val jClass = (`this` as ClassReference).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            val name = jClass.name
            // Maps a primitive class to its wrapper, for example Int::class (Java name "int") to
            // java.lang.Integer, and "void" to java.lang.Void; any other name returns the class
            // unchanged.
            return when (name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> {
                    jClass
                }
            }
        }

        @JvmStatic
        fun formatDuration(ctx: Context, sec: Long): String {
            // Seconds below a whole minute are dropped: 3720 gives h = 1, m = 2, while 59 gives h
            // = 0, m = 0.
            val h = (sec / 3600).toInt();
            val m = (sec % 3600 / 60).toInt();
            val minS = ctx.getResources().getQuantityString(R.plurals.sr_min, m, m);
            // With no hours the minutes text is returned even for zero minutes.
            if (h == 0) return minS;
            val hS = ctx.getResources().getQuantityString(R.plurals.sr_hours, h, h);
            // 3600 gives the hours text alone; 3720 joins "1" hour and "2" minutes through
            // sr_two_units.
            return if (m == 0) hS else ctx.getString(R.string.sr_two_units, hS, minS);
        }

        @JvmStatic
        fun interceptedContinuation(`this`: Continuation<Any?>): Continuation<Any?> {
            // Wraps the continuation with the context's interceptor when one is present, so
            // resumption goes through it.
            return `this`.intercepted()
        }

        @JvmStatic
        fun createSettingRow(kit: ViewFactory, label: String, on: Boolean, iosStyle: Boolean, toggle: Function0<*>): LinearLayout {
            // kit.ctx must be an Activity here or the cast throws ClassCastException.
            val wrap: LinearLayout = LinearLayout(kit.ctx as Activity);
            wrap.setOrientation(LinearLayout.HORIZONTAL);
            wrap.setGravity(Gravity.CENTER_VERTICAL);
            // The iOS style uses a 48 dp minimum height and a stroked rounded background whose
            // fill and stroke colours follow the on state; the other style is 52 dp with a ripple
            // only.
            wrap.setMinimumHeight(kit.dpToPx(if (iosStyle) 48 else 52));
            wrap.setPadding(kit.dpToPx(14), kit.dpToPx(10), kit.dpToPx(14), kit.dpToPx(10));

            if (iosStyle) {
                val bg = ViewFactory.createStrokedBackground(kit, if (on) R.color.accent_soft else R.color.raised2, 10, if (on) R.color.accent_ink else R.color.hair2, 8);
                wrap.setBackground(kit.createRippleBackground(bg, 10));
            } else wrap.setBackground(kit.createRippleBackground(null, 12));

            val radio: View = View(wrap.getContext());
            radio.setBackground(createRadioDrawable(kit, on));
            // The 18 dp size matters to createRadioDrawable, whose 6 dp insets leave a 6 dp inner
            // dot.
            wrap.addView(radio, LinearLayout.LayoutParams(kit.dpToPx(18), kit.dpToPx(18)));

            val labelView: TextView = ViewFactory.createStyledText(kit, label, TextStyle.Body, 0, 1, 4);
            // Weight 500 marks the selected row's label; this Typeface.create overload needs API
            // 28 or later.
            if (on) labelView.setTypeface(Typeface.create(Typeface.DEFAULT, 500, false));
            // Zero width with weight 1 lets the label take all space left after the radio.
            val labelLP: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            MarginUtils.setStartMargin(12, kit, labelLP);
            wrap.addView(labelView, labelLP);

            wrap.setClickable(true);
            wrap.setFocusable(true);
            wrap.setOnClickListener(IndexedClickListener(toggle, 1));
            // The delegate is built with the on state at creation, so a toggled row needs
            // rebuilding to report the new state.
            wrap.setAccessibilityDelegate(RadioAccessibilityDelegate(on));
            return wrap
        }

        @JvmStatic
        fun singletonList2(element: Any?): List<Any?> {
            val list = Collections.singletonList(element)
            return list
        }

        @JvmStatic
        fun minusKey(`this`: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing this element's own key leaves an empty context; any other key leaves the
            // element unchanged.
            val ret = if (`this`.key == key) { EmptyCoroutineContext } else { `this` };
            return ret
        }

        @JvmStatic
        fun getNoticeMessage(act: Activity, n: Notice): String? {
            // Missing values count as 0, so a stretch notice without minutes yields null.
            val used = n.kbps ?: 0;
            val remaining = n.minutes ?: 0;
            // The number is formatted with the first locale of the current configuration, giving
            // locale digit grouping.
            val fmt = NumberFormat.getInstance(act.getResources().getConfiguration().getLocales().get(0)).format(used);
            // Plural forms are chosen by the remaining minutes, while the formatted value fills
            // the second argument; unknown codes return null.
            return when (n.code) {
                "relay_time_used" -> act.getString(R.string.sr_notice_used, fmt);
                "relay_stretch_used" -> if (remaining > 0) act.getResources().getQuantityString(R.plurals.sr_notice_stretch, remaining, remaining, fmt) else null;
                "relay_time_low" -> act.getResources().getQuantityString(R.plurals.sr_notice_low, remaining, remaining, fmt);
                "no_node" -> act.getString(R.string.sr_notice_no_node);
                "not_signed_in" -> act.getString(R.string.sr_notice_not_signed_in);
                else -> null;
            }
        }

        @JvmStatic
        fun getApp(ctx: Context): App {
            // Throws ClassCastException if the application object is not App.
            return ctx.applicationContext as App
        }

        @JvmStatic
        fun setInsetsListener(root: FrameLayout, cb: Function1<ScreenInsets, *>) {
            root.setOnApplyWindowInsetsListener(InsetsForwarder(cb));
            // Requesting insets right away makes the callback run for the current insets instead
            // of waiting for the next change.
            root.requestApplyInsets();
        }

        @JvmStatic
        fun plusContext(`this`: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return addContextElement(`this`, context);
        }

        @JvmStatic
        fun addContextElement(`this`: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // Adding the empty context returns the receiver itself without building a combined
            // context.
            return if (context === EmptyCoroutineContext) `this` else `this`.plus(context)
        }

        @JvmStatic
        fun createRadioDrawable(kit: ViewFactory, on: Boolean): LayerDrawable {
            val act: Activity = kit.ctx as Activity;
            val outer: GradientDrawable = GradientDrawable();
            outer.setShape(GradientDrawable.OVAL);
            if (on) {
                outer.setColor(act.getColor(R.color.accent_ink));
            } else {
                // Off state: an outlined 1.5 dp oval only.
                outer.setStroke(kit.dpToPx(1.5), act.getColor(R.color.text3));
            }
            if (!on) return LayerDrawable((arrayOf(outer)));
            val center: GradientDrawable = GradientDrawable();
            center.setShape(GradientDrawable.OVAL);
            center.setColor(act.getColor(R.color.dialog_bg));
            val layers: LayerDrawable = LayerDrawable((arrayOf(outer, center)));
            // On state: the filled accent oval gets a dialog-coloured dot inset 6 dp on every
            // side, so an 18 dp view shows a 6 dp centre.
            layers.setLayerInset(1, kit.dpToPx(6), kit.dpToPx(6), kit.dpToPx(6), kit.dpToPx(6));
            return layers
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // toIndex is exclusive and indices are not checked, so an out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        @JvmStatic
        fun isSameDay(a: Long, b: Long): Boolean {
            val ca = Calendar.getInstance();
            ca.setTimeInMillis(a);
            val cb = Calendar.getInstance();
            cb.setTimeInMillis(b);
            // Both calendars use the default time zone, and matching year plus day-of-year means
            // the same local calendar date.
            return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
            ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
        }

        @JvmStatic
        fun setKeyboardCapture(act: Activity, on: Boolean) {
            if (Build.VERSION.SDK_INT >= 36) {
                try {
                    val attrs = act.getWindow().getAttributes();
                    // Looks the setter up by name at runtime, so the code compiles against SDKs
                    // that lack it.
                    attrs.javaClass.getMethod("setKeyboardCaptureEnabled", java.lang.Boolean.TYPE)
                        .invoke(attrs, on);
                    // Writing the attributes back is what applies the change; editing the copy
                    // alone does nothing.
                    act.getWindow().setAttributes(attrs);
                    // On success the vendor path below is skipped; reflective or security failures
                    // fall through to it.
                    return;
                } catch (e: ReflectiveOperationException) {
                } catch (e: SecurityException) {
                }
            }
            try {
                val cls = Class.forName("com.samsung.android.view.SemWindowManager");
                // getInstance is invoked with a null receiver because it is static.
                val ins = cls.getMethod("getInstance").invoke(null);
                if (ins != null) {
                    // Any reflective or security failure is swallowed, so on devices without this
                    // class the call does nothing.
                    cls.getDeclaredMethod(
                        "requestMetaKeyEvent", ComponentName::class.java, java.lang.Boolean.TYPE
                    ).invoke(ins, act.componentName, on);
                }
            } catch (e: ReflectiveOperationException) {
            } catch (e: SecurityException) {
            }
        }
    }
}
