package com.alvivex.rtoindia.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies a language to a Context's resources and stores it in the default shared preferences.
 * Both setLocale overloads read the stored language first and fall back to the given or device
 * language only when none is stored. updateResources then saves that language again and builds the
 * localized Context. On API 24 and later that is a new configuration context; on older versions it
 * is the same context with its Resources updated in place. Locale.setDefault changes process-wide
 * as a side effect.
 */
public class LocaleHelper {

    public static Context setLocale(Context context) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        return updateResources(context, getPersistedLanguage(context, defaultLanguage));
    }

    /**
     * The language argument is only a fallback, so once any language is stored it wins over this
     * argument. Switching to a new language goes through updateResources directly.
     */
    public static Context setLocale(Context context, String language) {
        return updateResources(context, getPersistedLanguage(context, language));
    }

    public static Context updateResources(Context context, String language) {
        // The language is saved before it is applied, so later setLocale calls pick up this one.
        persistLanguage(context, language);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? updateResourcesApi24(context, language) : updateResourcesLegacy(context, language);
    }

    private static String getPersistedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    private static void persistLanguage(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResourcesApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // This returns a new Context, which the caller must use. The legacy path instead returns
        // the same context it received.
        return context.createConfigurationContext(configuration);
    }

    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // setLayoutDirection exists only from API 17, so on older versions only the locale
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        // The existing Resources are updated in place, which is why the unchanged context is
        // returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
