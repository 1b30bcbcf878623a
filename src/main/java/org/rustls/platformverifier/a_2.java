package org.rustls.platformverifier;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.app.Activity;
import android.widget.Switch;

import app.syranix.PermissionDialog;
import app.syranix.RelayStatusPresenter;
import app.syranix.UpdateManager;
import app.syranix.UpdateUi;
import app.ui.InfoDialog;
import app.ui.LanguageDialog;
import app.ui.LocaleHelper;
import app.ui.ServerLinkSubmit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own small actions, which its build placed in this package; {@code kind} picks the
 * one run on {@code target}.
 */
public final class a_2 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1 -> ((InfoDialog) target).dismiss();
            case 2 -> {
                // Continue in the language dialog: the pick applies and is remembered, and the
                // dialog is not asked again.
                LanguageDialog dialog = (LanguageDialog) target;
                LocaleHelper.setLanguage(dialog.activity, dialog.selectedLanguage);
                dialog.activity.getSharedPreferences("remote", 0).edit().putBoolean("language_asked", true).apply();
                dialog.dismiss();
                dialog.listener.invoke();
            }
            case 3 -> ((ServerLinkSubmit) target).invoke();
            case 4 -> ((Switch) target).toggle();
            case 5 -> {
                RelayStatusPresenter presenter = (RelayStatusPresenter) target;
                presenter.activity.runOnUiThread(presenter::showStatus);
            }
            case 6 -> {
                // The system page where the user allows this app to install updates.
                Context context = ((UpdateManager) target).app;
                context.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            case 7 -> UpdateUi.showInstallPermissionDialog((Activity) target);
            default -> ((PermissionDialog) target).dismiss();
        }
        return Unit.INSTANCE;
    }
}
