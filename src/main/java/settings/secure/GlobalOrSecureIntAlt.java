package settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int setting from the global settings store if
 * the API supports it, if the API is too old then another one from the secure settings store.
 */

public class GlobalOrSecureIntAlt implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readGlobalOrSecureIntAlt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27726851603504L);
    }

    /**
     * The API level never makes this throw. Level 17 and up reads the global table, and older
     * levels read the secure table under a separately decoded name.
     */
    public Integer readGlobalOrSecureIntAlt(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // Settings.Global is unavailable below API 17, so this check must come first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.Global.getInt(contentResolver, StringDecoder.decode(-27748326439984L));
            } else {
                return Settings.Secure.getInt(contentResolver, StringDecoder.decode(-27829930818608L));
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
