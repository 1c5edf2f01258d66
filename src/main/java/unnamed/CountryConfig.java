/*
 * Gson model of one country's settings: plate format, default and supported languages, maximum
 * price and currency, read through plain getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * country specific configuration
 */
public final class CountryConfig {

    @SerializedName(value = "country")
    @Expose
    public String country;

    /**
     * Private like currency, so it is reached only through its getter.
     */
    @SerializedName(value = "licensePlateFormat")
    @Expose
    private String licensePlateFormat;

    /**
     * language to apply by default
     */
    @SerializedName(value = "defaultLanguage")
    @Expose
    public String defaultLanguage;

    @SerializedName(value = "supportedLanguages")
    @Expose
    public List<String> supportedLanguages;

    /**
     * A primitive double, so a missing "maxPrice" leaves 0.0 rather than null.
     */
    @SerializedName(value = "maxPrice")
    @Expose
    public double maxPrice;

    @SerializedName(value = "currency")
    @Expose
    private String currency;

    public final String getCountry() {
        return country;
    }

    public final String getLicensePlateFormat() {
        return licensePlateFormat;
    }

    public final String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Returns the stored list itself, or null when the key was absent; no copy is made.
     */
    public final List<String> getSupportedLanguages() {
        return supportedLanguages;
    }

    public final double getMaxPrice() {
        return maxPrice;
    }

    public final String getCurrency() {
        return currency;
    }
}
