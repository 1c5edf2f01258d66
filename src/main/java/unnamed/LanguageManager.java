/*
 * Holds the current translation dictionary, a map from keys to strings, in a lazily created
 * singleton. The dictionary is loaded from a JSON file chosen by the default locale, and
 * en_UK.json is used for any locale not in the supported list. Loading prefers a file of that name
 * in private storage and falls back to the bundled asset under dictionary/. setLanguage switches
 * to another file only when its version is not older than the current one. translate returns the
 * key itself when no entry exists or when translation is disabled.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageManager {
    private static final String TAG = "bia";
    private static LanguageManager instance;
    private boolean dictionaryLoaded = false;
    private String fileName;
    /**
     * Starting at -1 means the first setLanguage call with any non-negative version is accepted.
     */
    public int version = -1;
    public boolean disabled = false;

    private final HashMap<String, String> dictionary = new HashMap<>();

    private LanguageManager(Context context) {

        // Locale.toString gives language_country, so French Belgium gives "fr_BE.json". A bare
        // "fr" gives "fr.json", and en_GB gives "en_GB.json". Neither is listed, so both fall back
        // to "en_UK.json".
        fileName = Locale.getDefault().toString() + ".json";
        if (!Arrays.asList("de_AT.json", "de_CH.json", "de_DE.json", "en_UK.json", "es_ES.json",
                "fr_BE.json", "fr_CH.json", "fr_FR.json", "fr_NL.json", "it_CH.json", "it_IT.json", "nl_BE.json",
                "nl_NL.json", "pt_PT.json").contains(fileName)) {
            fileName = "en_UK.json";
        }
        loadDictionary(context);
    }

    public static LanguageManager getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageManager(context);
        }

        return instance;
    }

    public final void setLanguage(Context context, String fileName, int version) {
        // With version 3 loaded, a call with version 2 is ignored, while a call with 3 or 4
        // reloads. The file name is not checked against the supported list.
        if (version < this.version) {
            return;
        }
        this.version = version;
        this.fileName = fileName;

        loadDictionary(context);
    }

    public final String translate(String key) {
        // While disabled, the key comes back unchanged, exactly as it would for a missing entry.
        if (dictionary.containsKey(key) && !disabled) {
            return trimNewlines(dictionary.get(key));
        }

        return key;
    }

    private static String trimNewlines(String value) {
        if (value == null) {
            return null;
        } else {
            int strLen = value.length();
            int start = 0;
            // Only '\n' is trimmed, from both ends. For example, "\n\nHi\n" gives start 2 and end
            // 4, returning "Hi". Because end stops at start, an all-newline value such as "\n\n"
            // becomes "".
            while (start < strLen && value.charAt(start) == '\n') {
                start += 1;
            }

            int end = strLen;
            while (end > start && value.charAt(end - 1) == '\n') {
                end -= 1;
            }

            // When nothing was trimmed, the same string instance is returned.
            return start <= 0 && end >= value.length() ? value : value.substring(start, end);
        }
    }

    private void loadFromAssets(Context context) {
        // load from assets
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();

            String language = FileUtils.readAssetFile(context, "dictionary/" + fileName);
            Map<String, String> dictionary = new Gson().fromJson(language, type);
            // Parsing runs before clearing, so malformed JSON that makes fromJson throw leaves the
            // previous entries in place.
            this.dictionary.clear();
            this.dictionary.putAll(dictionary);
        } catch (Exception e) {
            Log.e(TAG, "Exception : ", e);
        }

    }

    private void loadDictionary(Context context) {
        // Existence is checked by name in private storage, so a file saved there under the same
        // name overrides the bundled asset.
        if (FileUtils.fileExists(context, fileName)) {
            // load from file
            try {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();

                String language = FileUtils.readFile(context, fileName);
                Map<String, String> dictionary = new Gson().fromJson(language, type);
                this.dictionary.clear();
                this.dictionary.putAll(dictionary);
            } catch (Exception e) {
                Log.e(TAG, "Exception: ", e);
                // A stored file that fails to read or parse falls back to the asset of the same
                // name.
                loadFromAssets(context);
            }
        } else {
            loadFromAssets(context);
        }
    }
}
