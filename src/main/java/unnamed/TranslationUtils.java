/*
 * Translates a key through LanguageManager and then replaces every "[App Name]" marker with the
 * app_name string resource. Unlike LanguageUtils.translateKey, the key is used exactly as given,
 * with no "key." prefix handling.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class TranslationUtils {
    public static String translateWithAppName(Context context, String key) {

        LanguageManager languageManager = LanguageManager.getInstance(context);
        String text = languageManager.translate(key);
        text = replaceAppName(context, text);

        return text;
    }

    private static String replaceAppName(Context context, String text) {

        // A null or empty text skips the replacement and is returned unchanged.
        if (!TextUtils.isEmpty(text) && text.contains("[App Name]")) {
            return text.replace("[App Name]", context.getString(R.string.app_name));
        }

        return text;
    }
}
