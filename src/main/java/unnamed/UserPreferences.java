/*
 * Stores user settings in a SecurePreferences store reached through a process-wide singleton:
 * onboarding flags, selected country, language file and a list of driver insurances. Typed getters
 * and setters wrap getString, getBoolean, putString and putBoolean, which supply defaults when a
 * key is absent.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UserPreferences
{
    private static final String TAG = "arr";

    private final SecurePreferences prefs;

    /**
     * Picks the language file from the device locale. For example, de_DE gives "de_DE.json", which
     * is supported and kept, while en_US gives "en_US.json", which is not listed, so it falls back
     * to "en_UK.json".
     */
    private static String getDefaultLanguageFileName() {
        String result = Locale.getDefault().toString() + ".json";

        final List<String> supportedLanguages =
                Arrays.asList(new String[] {
                        "de_AT.json",
                        "de_CH.json",
                        "de_DE.json",
                        "en_UK.json",
                        "es_ES.json",
                        "fr_BE.json",
                        "fr_CH.json",
                        "fr_FR.json",
                        "fr_NL.json",
                        "it_CH.json",
                        "it_IT.json",
                        "nl_BE.json",
                        "nl_NL.json",
                        "pt_PT.json"
                });
        if (!supportedLanguages.contains(result)) {
            result = "en_UK.json";
        }

        return result;
    }

    private UserPreferences(Context context) {
        prefs = new SecurePreferences(context, "de.smart.readyto-up", JsonConfig.getInstance().gson);
    }

    private static UserPreferences instance;

    /**
     * The instance is created on the first call, and contexts passed to later calls are ignored.
     */
    public static UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }
        return instance;
    }

    public final boolean isShareOnboarding() {
        return getBoolean("user_preferences.share_onboarding", true);
    }

    public final void markShareOnboardingDone() {
        putBoolean("user_preferences.share_onboarding", false);
    }

    public final String getSelectedCountry() {
        return getString("user_preferences.country_selected", null);
    }

    public final void setSelectedCountry(String value) {
        putString("user_preferences.country_selected", value);
    }

    public final String getLanguageFileName() {
        return getString("user_preferences.language_file_name", getDefaultLanguageFileName());
    }

    public final String getLanguageCode() {
        return getLanguageFileName().replace(".json", "");
    }

    public final void markDriverRegistrationAnimShown() {
        putBoolean("user_preferences.driver_registration_anim", true);
    }

    public final void setLanguageFileName(String value) {
        putString("user_preferences.language_file_name", value);
    }

    /**
     * 缓存保险公司信息
     */
    public final void addDriverInsurance(String value) {
        // Entries are appended with a trailing comma, and duplicates are kept. For example, adding
        // "A" then "B" stores "A,B,".
        putString("DRIVER_INSURANCE", getString("DRIVER_INSURANCE", "") + value + ",");
    }

    public final List<String> getDriverInsurances() {
        // split drops trailing empty strings, so "A,B," yields A and B. An empty store yields one
        // empty-string element.
        String[] values = getString("DRIVER_INSURANCE", "").split(",");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0;; i++) {
            if (i >= values.length) {
                return list;
            }
            String value = values[i];
            list.add(value);
        }
    }

    public final void clearDriverInsurances() {
        putString("DRIVER_INSURANCE", "");
    }

    public final String getString(String key, String defaultValue) {
        String value = (String) prefs.get(key, String.class);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Whatever type was stored, the value is read back as a String and parsed, so only "true"
     * (ignoring case) gives true. The default applies only when the key is absent.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        String value = (String)prefs.get(key, String.class);
        if (value != null) {
            return Boolean.parseBoolean(value);
        }
        return defaultValue;
    }

    public final void putString(String key, String value) {
        prefs.put(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.put(key, Boolean.valueOf(value));
    }

    /**
     * Resets the login flag and blanks the car image, but leaves language, country and insurance
     * entries in place.
     */
    public final void clearSession() {
        putBoolean("user_preferences.logged_in", false);
        putString("user_preferences.car_image", "");
    }
}
