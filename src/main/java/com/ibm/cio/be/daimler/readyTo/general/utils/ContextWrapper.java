package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use a given locale; activities wrap their base context with it.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    /**
     * The context with the locale set in its configuration; the default locale follows.
     */
    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Locale.setDefault(newLocale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
