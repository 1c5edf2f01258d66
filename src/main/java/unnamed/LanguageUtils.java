/*
 * Static entry points over LanguageManager. They cover key lookup, including a "key." prefix
 * convention for strings that come from resources, formatting of translated patterns, switching
 * the language, and refreshing views that implement Translatable. A language change is announced
 * as a broadcast with the action "LanguageUpdate.notify_all", so other parts of the app can
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

public final class LanguageUtils {
    public static void refreshChildren(ViewGroup vg) {
        // The walk is depth-first. A Translatable child is refreshed and its own children are not
        // visited, even when it is also a ViewGroup.
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (Translatable.class.isAssignableFrom(vg.getChildAt(i).getClass())) {
                Translatable translatable = (Translatable) vg.getChildAt(i);
                translatable.refresh();
            } else if (ViewGroup.class.isAssignableFrom(vg.getChildAt(i).getClass())) {
                refreshChildren((ViewGroup) vg.getChildAt(i));
            }
        }
    }

    public static void setLanguage(Context context, String file, int version) {
        LanguageManager.getInstance(context).setLanguage(context, file, version);
        // The broadcast is sent even when LanguageManager ignored the call because the version was
        // older.
        notifyLanguageChanged(context);
    }

    public static void notifyLanguageChanged(Context context) {
        context.sendBroadcast(new Intent("LanguageUpdate" + ".notify_all"));
    }

    public static String translateKey(Context context, String key) {
        // Only values starting with "key." are looked up, with the prefix removed, so "key.title"
        // looks up "title". Any other string, including null, is returned unchanged.
        if (key != null && key.startsWith("key.")) {
            key = key.substring(4);
            return LanguageManager.getInstance(context).translate(key);
        }

        return key;
    }

    public static String translateResource(Context context, int resId) {
        String key = context.getString(resId);
        return translateKey(context, key);
    }

    public static String translate(Context context, String key) {
        return LanguageManager.getInstance(context).translate(key);
    }

    public static String formatResource(Context context, int resId, Object... args) {
        // On any failure, such as placeholders that do not match args, the result stays the empty
        // string.
        String result = "";
        try {
            String pattern = translateResource(context, resId);
            result = String.format(pattern, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatWithReplacement(Context context, String placeholder, String value, Object... args) {
        String result = "";
        try {
            // The pattern always comes from the single language_utils_pattern resource and is
            // translated first.
            String pattern = translateResource(context, R.string.language_utils_pattern);

            // The value is inserted before formatting, so any '%' in it is doubled to stay
            // literal text.
            pattern = pattern.replace(placeholder, value.replace("%", "%%"));
            // A null value throws NullPointerException during replace, which is caught, so the
            // result is "".
            result = String.format(pattern, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
