/*
 * Picks, checks and downloads language files listed in an AppConfig. The two find methods choose a
 * file from the device language or from a given prefix. needsUpdate compares a file's updateTime
 * with a value saved in preferences. fetchLanguage downloads the file through RemoteApi, saves it
 * locally as JSON with FileUtils, and stores the file's updateTime with PreferencesManager.
 * Results are reported through LanguageSelectionListener.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

public class LanguageHelper {
    private static final String TAG = "asd";

    /**
     * Throwing here blocks any instance, including one made through reflection.
     */
    private LanguageHelper() {
        throw new AssertionError();
    }

    public static void fetchLanguage(final Context context, final LanguageFile languageFile, final String defaultLanguage, final LanguageSelectionListener listener) {
        // The context is held weakly while the request is pending; if it has been collected when
        // the response arrives, nothing is written.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        RemoteApi.fetchLanguageFile(context, languageFile.filename, defaultLanguage, new Callback2() {
            @Override
            public final void onSuccess(final Object result) {
                final HashMap data = (HashMap) result;
                // The update time is saved only after a successful write, so a failed write does
                // not record the file as current.
                if (contextWeakReference.get() != null && FileUtils.writeFile(contextWeakReference.get(), languageFile.filename, new Gson().toJson(data))) {
                    PreferencesManager.getInstance(contextWeakReference.get()).putInt(languageFile.filename, languageFile.updateTime);
                }
                // Success is reported even when the context was gone or the write failed, because
                // only the fetch itself decides between the two listener calls.
                listener.onSuccess();
            }

            @Override
            public final void onFailure(final Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * Returns true when no local file exists. Otherwise it returns true only if updateTime is
     * greater than the saved value, with a missing saved value read as -1. E.g. updateTime 5 with
     * nothing saved gives true, and 5 against a saved 5 gives false. A null languageFile gives
     * false.
     */
    public static boolean needsUpdate(final Context context, final LanguageFile languageFile) {
        if (languageFile == null) {
            return false;
        }

        if (FileUtils.fileExists(context, languageFile.filename)) {
            final Integer updateTime = languageFile.updateTime;
            final PreferencesManager preferences = PreferencesManager.getInstance(context);
            final String key = "user_preferences.selected_language".concat(String.valueOf(languageFile.filename));
            final Integer savedUpdateTime = (Integer) preferences.store.get(key, Integer.class);
            return updateTime != null && updateTime.intValue() > (savedUpdateTime != null ? savedUpdateTime.intValue() : -1);
        }
        return true;
    }

    public static boolean isLanguageDownloaded(final Context context, final LanguageFile languageFile) {
        return FileUtils.fileExists(context, languageFile.filename);
    }

    /**
     * Scans the list in order. The first filename that starts with the device language code wins
     * at once. Otherwise the last filename that starts with langDefault is kept, and failing that
     * the first entry is used. E.g. device "de" with files en, fr, de picks de. Device "it" with
     * langDefault "en" picks en. A null config or list, or an empty list, gives null.
     */
    public static LanguageFile findDefaultLanguage(final AppConfig config) {
        final String defaultLocale = Locale.getDefault().getLanguage();
        LanguageFile candidate = null;

        if (config != null && config.languages != null) {
            for (LanguageFile language : config.languages) {
                final String filename = language.filename;
                if (filename != null && filename.startsWith(defaultLocale)) {
                    candidate = language;
                    break;
                } else if (filename != null && filename.startsWith(config.langDefault)) {
                    candidate = language;
                }
            }

            if (candidate == null && !config.languages.isEmpty()) {
                candidate = config.languages.get(0);
            }
        }

        return candidate;
    }

    /**
     * Same search as findDefaultLanguage, but with the caller's prefix in place of the device
     * language code.
     */
    public static LanguageFile findLanguageByPrefix(final AppConfig appConfig, final String prefix) {
        LanguageFile candidate = null;

        if (appConfig != null && appConfig.languages != null) {
            for (LanguageFile language : appConfig.languages) {
                final String filename = language.filename;
                if (filename != null && filename.startsWith(prefix)) {
                    candidate = language;
                    break;
                } else if (filename != null && filename.startsWith(appConfig.langDefault)) {
                    candidate = language;
                }
            }

            if (candidate == null && !appConfig.languages.isEmpty()) {
                candidate = appConfig.languages.get(0);
            }
        }

        return candidate;
    }

    public interface LanguageSelectionListener {
        void onSuccess();
        void onFailure();
    }
}
