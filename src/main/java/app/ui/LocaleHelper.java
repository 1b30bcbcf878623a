/*
 * Keeps the app's language choice and offers helpers to read, apply and change it. It holds a
 * fixed list of supported language codes and a map from each code to the locale tag used to build
 * a LocaleList. On API 33 and later the choice lives in the platform's per-app locales through
 * LocaleManager. On older releases it is stored under the key language in the remote shared
 * preferences and applied by wrapping a base context. On both paths, the special value system
 * means following the device locale.
 */
package app.ui;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.velratra.remote.R;

public abstract class LocaleHelper {
    /**
     * This order is the order in which options appear in the language sheet grid.
     */
    public static final List<String> supportedLanguages = CollectionsKt.listOf(new String[]{"en", "en-GB", "en-AU", "zh-Hans", "zh-Hant", "ja", "ko", "es", "fr", "de"});
    /**
     * Keys match supportedLanguages, and values are the tags passed to LocaleList.forLanguageTags;
     * for example, zh-Hans maps to zh-CN and en maps to en-US.
     */
    public static final Map<String, String> languageNames;

    public static String getSystemLanguage(Context context) {
        LocaleList systemLocales;
        if (Build.VERSION.SDK_INT >= 33) {
            systemLocales = context.getSystemService(LocaleManager.class).getSystemLocales();
        } else {
            systemLocales = Resources.getSystem().getConfiguration().getLocales();
        }
        Intrinsics.checkNotNull(systemLocales);
        Configuration configuration = new Configuration();
        configuration.setLocales(systemLocales);
        // Looking up the lang_code string in a context configured with the system locales lets
        // resource matching turn the device locale into the code of the best-matching string
        // resource.
        String code = context.createConfigurationContext(configuration).getString(R.string.lang_code);
        Intrinsics.checkNotNullExpressionValue(code, "getString(...)");
        return code;
    }

    public static Context wrapContext(Context base) {
        String saved;
        LocaleList locales;
        Intrinsics.checkNotNullParameter(base, "base");
        if (Build.VERSION.SDK_INT >= 33) {
            return base;
        }
        // Older releases apply the saved language to the base context
        SharedPreferences prefs = base.getSharedPreferences("remote", Context.MODE_PRIVATE);
        String stored = prefs.getString("language", null);
        if (stored != null) {
            // A stored code that is not in supportedLanguages falls back to system, just as a
            // missing one does.
            String supported = supportedLanguages.contains(stored) ? stored : null;
            saved = supported != null ? supported : "system";
        } else {
            saved = "system";
        }
        String lang = saved.equals("system") ? null : saved;
        if (lang == null) {
            locales = Resources.getSystem().getConfiguration().getLocales();
        } else {
            locales = LocaleList.forLanguageTags(languageNames.get(lang));
        }
        Intrinsics.checkNotNull(locales);
        // The default locale list is set on both paths, so a system choice also restores the
        // device locales as the default.
        LocaleList.setDefault(locales);
        if (lang == null) {
            // With system nothing needs overriding, so base is returned as is. Otherwise, for a
            // stored fr, the returned context is configured for the tag fr.
            return base;
        }
        Configuration configuration = new Configuration();
        configuration.setLocales(locales);
        Context ctx = base.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(ctx, "createConfigurationContext(...)");
        return ctx;
    }

    static {
        Pair<String, String>[] pairs = new Pair[]{new Pair<>("en", "en-US"), new Pair<>("en-GB", "en-GB"), new Pair<>("en-AU", "en-AU"), new Pair<>("zh-Hans", "zh-CN"), new Pair<>("zh-Hant", "zh-TW"), new Pair<>("ja", "ja"), new Pair<>("ko", "ko"), new Pair<>("es", "es"), new Pair<>("fr", "fr"), new Pair<>("de", "de")};
        // A LinkedHashMap keeps the pairs in insertion order, and mapCapacity sizes it for the ten
        // entries.
        LinkedHashMap<String, String> names = new LinkedHashMap<>(MapsKt.mapCapacity(10));
        for (int i = 0; i < 10; i++) {
            Pair<String, String> pair = pairs[i];
            names.put(pair.getFirst(), pair.getSecond());
        }
        languageNames = names;
    }

    public static String getLanguageDisplayName(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        switch (code) {
            case "zh-Hans":
                return "简体中文";
            case "zh-Hant":
                return "繁體中文";
            case "de":
                return "Deutsch";
            case "en":
                return "English";
            case "es":
                return "Español";
            case "fr":
                return "Français";
            case "ja":
                return "日本語";
            case "ko":
                return "한국어";
            case "en-AU":
                return "English (Australia)";
            case "en-GB":
                return "English (UK)";
            // A code with no entry is shown as the code itself.
            default:
                return code;
        }
    }

    public static String getSavedLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager localeManager = context.getSystemService(LocaleManager.class);
            LocaleList appLocales = localeManager.getApplicationLocales();
            Intrinsics.checkNotNullExpressionValue(appLocales, "getApplicationLocales(...)");
            // An empty application locale list means no per-app choice is set, which is reported
            // as system. Otherwise the code is resolved through lang_code, as in
            // getSystemLanguage.
            if (appLocales.isEmpty()) {
                return "system";
            }
            Configuration configuration = new Configuration();
            configuration.setLocales(appLocales);
            Context configurationContext = context.createConfigurationContext(configuration);
            String code = configurationContext.getString(R.string.lang_code);
            Intrinsics.checkNotNullExpressionValue(code, "getString(...)");
            return code;
        }
        SharedPreferences prefs = context.getSharedPreferences("remote", Context.MODE_PRIVATE);
        String lang = prefs.getString("language", null);
        if (lang != null) {
            List<String> languages = supportedLanguages;
            if (!languages.contains(lang)) {
                lang = null;
            }
            // As in wrapContext, an unsupported stored code reads as system.
            return lang != null ? lang : "system";
        }
        return "system";
    }

    public static void setLanguage(Activity activity, String language) {
        LocaleList locales;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(language, "code");
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager mgr = activity.getSystemService(LocaleManager.class);
            if (language.equals("system")) {
                // Setting an empty list clears the per-app locale, so the app follows the device
                // again.
                locales = LocaleList.getEmptyLocaleList();
            } else {
                locales = LocaleList.forLanguageTags(languageNames.get(language));
            }
            mgr.setApplicationLocales(locales);
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("remote", Context.MODE_PRIVATE);
        String lang = language.equals("system") ? null : language;
        SharedPreferences.Editor edit = prefs.edit();
        if (lang == null) {
            // system is stored by removing the key, since a missing key already reads as system.
            edit.remove("language");
        } else {
            edit.putString("language", lang);
        }
        edit.apply();
        // Recreating rebuilds the activity so the new preference can take effect; the API 33 path
        // skips this step.
        activity.recreate();
    }
}
