package com.ibm.cio.be.daimler.readyTo.general.utils;

import java.util.Locale;

/**
 * The measuring system of the device locale: imperial in the US, Liberia and Myanmar (and the UK,
 * which signs road distances in miles), metric elsewhere.
 */
public final class UnitLocale {

    public enum MesuringTypes {
        Metric, Imperial
    }

    private UnitLocale() {
    }

    public static MesuringTypes getDefault() {
        String country = Locale.getDefault().getCountry();
        if ("US".equals(country) || "LR".equals(country) || "MM".equals(country) || "GB".equals(country)) {
            return MesuringTypes.Imperial;
        }
        return MesuringTypes.Metric;
    }
}
