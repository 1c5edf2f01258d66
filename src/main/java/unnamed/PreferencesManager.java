/*
 * Lazily creates one PreferencesManager around a SecurePreferences store backed by JsonConfig's
 * Gson. The store holds a language choice, an app config object and raw int values. getInstance
 * keeps only the application context, so the long-lived singleton holds no Activity. The config is
 * cached in memory after the first successful read or after any write.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;

/**
 * User level preferences.
 */
public final class PreferencesManager {

    private final static String PREFIX = "user_preferences.";

    private static final String SELECTED_LANGUAGE = PREFIX + "selected_language";

    private static final String APP_CONFIG = PREFIX + "config_json";

    private static PreferencesManager instance;

    public static PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context.getApplicationContext());
        }

        return instance;
    }

    private AppConfig cachedConfig;

    public final SecurePreferences store;

    private PreferencesManager(Context context) {
        store = new SecurePreferences(context, "com.obvetix.rest.api-up",
                JsonConfig.getInstance().gson);
    }

    // ------------------------- Language ----------------------------- //

    public void setSelectedLanguage(String langCode, Integer language) {
        // The language code is appended without a separator, so "en" gives the key
        // user_preferences.selected_languageen.
        String key = SELECTED_LANGUAGE + langCode;
        store.put(key, language);
    }

    // ------------------------- Config ----------------------------- //

    public final AppConfig getConfig() {
        // A missing stored config leaves the cache null, so each later call reads the store again
        // until setConfig is called.
        if (cachedConfig == null) {
            String configJson = getString(APP_CONFIG);
            if (configJson != null) {
                // This uses a fresh Gson, not JsonConfig's gson, so the custom date adapters do not
                // apply to the config.
                cachedConfig = (new Gson()).fromJson(configJson, AppConfig.class);
            }
        }
        return cachedConfig;
    }

    public final void setConfig(AppConfig conf) {
        // Updates the cache before persisting, so getConfig returns this same object without
        // reparsing.
        cachedConfig = conf;
        putString(APP_CONFIG, (new Gson()).toJson(conf));
    }

    // ------------------------- Generic accessors ----------------------------- //

    private String getString(String key) {
        String value = store.get(key, String.class);
        return value != null ? value : null;
    }

    private void putString(String key, String value) {
        store.put(key, value);
    }

    /**
     * Stores under the key exactly as given, without PREFIX.
     */
    public void putInt(String key, int value) {
        store.put(key, value);
    }
}
