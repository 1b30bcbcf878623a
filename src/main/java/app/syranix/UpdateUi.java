/*
 * Builds the update row and the dialog that gates installing an update. renderUpdateSection clears
 * its layout and rebuilds it from UpdateManager on every call, so it can run again whenever the
 * update state changes. createButton and usePhraseLineBreaks are shared helpers for this row and
 * other rows. showInstallPermissionDialog needs a pending version; it then either installs
 * directly or, without the install-packages permission, shows a dialog with Cancel and a button
 * labelled from sr_open_settings.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.kit.ViewFactory;
import app.ui.ButtonStyle;
import app.ui.DialogCallback;
import app.ui.TextStyle;
import app.util.AppUtils;
import org.velratra.remote.MainActivity;
import org.velratra.remote.R;
import org.velratra.remote.android.AndroidUtils;

/**
 * Builders for the update-row UI: the in-app version label + status, the Install button,
 * and the app-install permission dialog. Stateless.
 */
public abstract class UpdateUi {

    /** Version + status label and the Install button, into [layout]. */
    public static final void renderUpdateSection(LinearLayout layout, UpdateManager manager, Activity activity, ViewFactory kit) {
        // getPackageInfo declares a checked exception, so the whole body sits in a try. The catch
        // passes any Throwable to sneakyThrow, which rethrows it unchanged, so callers need not
        // declare it.
        try {
            // Clearing first means each call, including each listener call, rebuilds the row
            // instead of appending a second copy.
            layout.removeAllViews();
            // A non-null version means an update is pending. It decides both whether the status
            // line is shown and whether the Install button is built.
            String pendingVersion = manager.getUpdateVersion();
            boolean failed = manager.updateState instanceof InstallFailed;

            LinearLayout textColumn = new LinearLayout(activity);
            textColumn.setOrientation(LinearLayout.VERTICAL);
            Context context = manager.app;
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null; the label then shows 0.0.0.
            String versionText = activity.getString(R.string.sr_version, versionName != null ? versionName : "0.0.0");
            TextView versionView = ViewFactory.createTextView(kit, versionText, TextStyle.Body, 0, 0, 12);
            usePhraseLineBreaks(versionView);
            textColumn.addView(versionView);
            if (pendingVersion != null) {
                String msg;
                int color;
                // The branch order sets the priority: failed, then required, then available.
                // Example: with updateState InstallFailed and updateRequired true, the failed
                // message is shown in the warning color.
                if (failed) {
                    msg = activity.getString(R.string.sr_update_failed);
                    color = R.color.warning;
                } else if (manager.isUpdateRequired()) {
                    msg = activity.getString(R.string.sr_update_required);
                    color = R.color.warning;
                } else {
                    // Only the available wording puts the pending version string into the message.
                    msg = activity.getString(R.string.sr_update_available, pendingVersion);
                    color = R.color.accent_ink;
                }
                TextView statusView = ViewFactory.createTextView(kit, msg, TextStyle.Sub, color, 0, 8);
                usePhraseLineBreaks(statusView);
                textColumn.addView(statusView);
            }
            // Zero width with weight 1 lets the text column take all the width the wrap-content
            // Install button leaves free.
            layout.addView(textColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            // The button is built only while an update is pending, so otherwise the row holds just
            // the text column.
            if (pendingVersion != null) {
                String installText = activity.getString(R.string.sr_install);
                TextView installButton = createButton(kit, installText, ButtonStyle.Secondary, new org.rustls.platformverifier.a_2(7, activity));
                // The 36 dp height matches the height createButton passes to ViewFactory.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, kit.dpToPx(36));
                app.kit.MarginUtils.setStartMargin(12, kit, params);
                layout.addView(installButton, params);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** A row with an icon, a label and a trailing [button]. */
    public static final LinearLayout buildIconRow(MainActivity activity, ViewFactory kit, int iconRes, int iconColor, String labelText, int backgroundColor, View button) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(kit.dpToPx(14), kit.dpToPx(10), kit.dpToPx(12), kit.dpToPx(10));
        row.setBackground(ViewFactory.createRoundedBackground(kit, backgroundColor, 12, null, 12));
        ImageView icon = kit.createIconView(iconRes, 18, iconColor, 1.0f);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(kit.dpToPx(18), kit.dpToPx(18));
        iconParams.setMarginEnd(kit.dpToPx(10));
        row.addView(icon, iconParams);
        TextView labelView = ViewFactory.createTextView(kit, labelText, TextStyle.Sub, 0, 0, 12);
        usePhraseLineBreaks(labelView);
        // Weight 1 lets the label take the free width, which keeps the trailing button at the end
        // of the row.
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, kit.dpToPx(36));
        buttonParams.setMarginStart(kit.dpToPx(12));
        row.addView(button, buttonParams);
        return row;
    }

    /**
     * Wraps ViewFactory.createButton with the row-button look: 14 sp text, 14 dp side padding, and
     * a rounded background under a ripple.
     */
    public static final TextView createButton(ViewFactory kit, String text, ButtonStyle style, Function0<Unit> action) {
        TextView button = ViewFactory.createButton(kit, text, style, null, 36, action, 4);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        button.setPadding(kit.dpToPx(14), 0, kit.dpToPx(14), 0);
        // Only Primary gets the accent color; every other style, Secondary included, uses btn2.
        int backgroundColor = style == ButtonStyle.Primary ? R.color.accent : R.color.btn2;
        GradientDrawable background = ViewFactory.createRoundedBackground(kit, backgroundColor, 10, null, 12);
        button.setBackground(kit.createRippleBackground(background, 10));
        return button;
    }

    /** Applies the API 33 line-break style to [textView]. */
    public static final void usePhraseLineBreaks(TextView textView) {
        // Below API 33 the call is skipped, and the text keeps its default line breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidUtils.setLineBreakWordStylePhrase(textView);
        }
    }

    /** Installs the pending update, or first asks for the permission to install apps. */
    public static final void showInstallPermissionDialog(Activity activity) {
        UpdateManager manager = AppUtils.getApp(activity).getUpdates();
        // With no pending version there is nothing to install, so the call returns without doing
        // anything.
        if (manager.getUpdateVersion() == null) return;
        // If the app may not request package installs, the dialog is shown instead; if it may,
        // installUpdate runs at once.
        if (!activity.getPackageManager().canRequestPackageInstalls()) {
            org.rustls.platformverifier.a_2 openSettings = new org.rustls.platformverifier.a_2(6, manager);
            PermissionDialog dialog = new PermissionDialog(activity);
            TextView message = ViewFactory.createTextView(dialog.kit, activity.getString(R.string.sr_install_permission), TextStyle.Body, 0, 0, 12);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AndroidUtils.setLineBreakWordStylePhrase(message);
            }
            dialog.addSection(message, 0);
            // Cancel and the primary button share one row. The primary button's action is a
            // DialogCallback that wraps both the dialog and openSettings.
            TextView cancelButton = ViewFactory.createButton(dialog.kit, activity.getString(R.string.cancel), ButtonStyle.Secondary, null, 0, new org.rustls.platformverifier.a_2(8, dialog), 28);
            dialog.addSection(dialog.kit.createButtonRow(cancelButton, ViewFactory.createButton(dialog.kit, activity.getString(R.string.sr_open_settings), ButtonStyle.Primary, null, 0, new DialogCallback(dialog, openSettings, 9), 28)), 20);
            // The install goes on when the user comes back allowed (UpdateLifecycleCallbacks).
            manager.awaitingPermission = true;
            manager.updateState = new NeedsPermission(manager.getUpdateVersion());
            dialog.show();
        } else {
            manager.installUpdate();
        }
    }

    /** Rethrows [thrown] unchanged, checked exceptions included. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, which lets a checked exception escape without a throws
        // clause. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
