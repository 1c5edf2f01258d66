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

public class GlobalOrSecureInt implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readGlobalOrSecureInt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27593707617328L);
    }

    /**
     * The API level never makes this throw. From level 17 it reads the global table, and earlier
     * it reads the secure table under its own decoded name.
     */
    public Integer readGlobalOrSecureInt(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // Settings.Global exists only from API 17, so this check must come before any use of
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.Global.getInt(contentResolver, StringDecoder.decode(-27615182453808L));
            } else {
                return Settings.Secure.getInt(contentResolver, StringDecoder.decode(-27671017028656L));
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
