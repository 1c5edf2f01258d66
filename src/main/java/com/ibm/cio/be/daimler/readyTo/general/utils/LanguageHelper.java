package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Languages of the services module per country ("language_COUNTRY"). A device language that the
 * module has no texts for falls back to the country's first language.
 */
public final class LanguageHelper {

    private static final List<String> SUPPORTED = Arrays.asList(
            "de_DE", "en_DE", "de_AT", "en_AT", "de_CH", "fr_CH", "it_CH", "en_CH", "fr_FR", "en_FR",
            "it_IT", "en_IT", "nl_NL", "en_NL", "nl_BE", "fr_BE", "en_BE", "es_ES", "en_ES", "pt_PT",
            "en_PT", "en_GB", "en_IE", "sv_SE", "en_SE", "fr_LU", "de_LU", "en_LU");

    private LanguageHelper() {
    }

    public static boolean isSuported(String languageAndCountry) {
        return SUPPORTED.contains(languageAndCountry);
    }

    public static String defaultLanguage(String country) {
        if (country != null) {
            for (String entry : SUPPORTED) {
                if (entry.endsWith("_" + country.toUpperCase(Locale.ROOT))) {
                    return entry.substring(0, entry.indexOf('_'));
                }
            }
        }
        return "en";
    }

    /**
     * The context whose resources use the device language when the module has texts in it, else
     * English.
     */
    public static Context rightLanguageContext(Context context) {
        String language = Locale.getDefault().getLanguage();
        boolean known = false;
        for (String entry : SUPPORTED) {
            if (entry.startsWith(language + "_")) {
                known = true;
                break;
            }
        }
        Locale locale = known ? Locale.getDefault() : Locale.ENGLISH;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
