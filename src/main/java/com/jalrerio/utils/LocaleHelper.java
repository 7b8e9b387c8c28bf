package com.jalrerio.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * App language, as chosen in the settings list under Constants.PREF_LANGUAGE.
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        // The default is "en" until a language is chosen.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.PREF_LANGUAGE, "en");
    }

    /**
     * Returns a context whose resources use the given language.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default Locale, which affects formatting elsewhere,
        // not just this context.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Only the returned context uses the language; the passed context keeps its configuration.
        return context.createConfigurationContext(config);
    }
}
