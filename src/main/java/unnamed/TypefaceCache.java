/*
 * A process-wide cache of typefaces keyed by asset path, so each font file is decoded only once.
 * Fonts are loaded through the application context's assets. A failed load returns null and stores
 * nothing, so the next request for that path tries again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

final class TypefaceCache {
    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    static Typeface loadTypeface(Context context, String customFontPath) {
        if (typefaceCache.containsKey(customFontPath)) {
            return typefaceCache.get(customFontPath);
        } else {
            try {
                // The application context is used so the shared asset manager serves every caller,
                // whichever context is passed in.
                Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), customFontPath);
                typefaceCache.put(customFontPath, typeface);
                return typeface;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
