package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's own language, chosen through the language files, applied to a context's resources.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * A context whose configuration has the selected language file's locale ("de_AT.json" gives
     * de_AT); the default locale follows.
     */
    public static Context applyAppLocale(Context context) {
        String code = UserPreferences.getInstance(context).getLanguageCode();
        if (TextUtils.isEmpty(code)) {
            return context;
        }
        String[] parts = code.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The language files the app ships translations for (as UserPreferences' default choice). */
    private static final String[] SUPPORTED = {"de_AT", "de_CH", "de_DE", "en_UK", "es_ES", "fr_BE", "fr_CH",
            "fr_FR", "fr_NL", "it_CH", "it_IT", "nl_BE", "nl_NL", "pt_PT"};

    /**
     * Whether the app has a language file for the locale, e.g. "de_AT".
     */
    public static boolean isSupportedLocale(String locale) {
        for (String supported : SUPPORTED) {
            if (supported.equals(locale)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first supported locale of the country ("AT" gives "de_AT"), or null.
     */
    public static String getLanguageForCountry(String country) {
        for (String supported : SUPPORTED) {
            if (supported.endsWith("_" + country)) {
                return supported;
            }
        }
        return null;
    }
}
