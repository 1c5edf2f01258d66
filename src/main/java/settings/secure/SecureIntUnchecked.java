/*
 * Reads one integer from the secure settings table on any API level. getValue delegates to
 * readSecureIntUnchecked, which never throws a SourceException itself.
 */
package settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads the setting as an int without level checks
 */
public class SecureIntUnchecked implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSecureIntUnchecked(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27911535197232L);
    }

    public Integer readSecureIntUnchecked(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The name is decoded before the try, so only the lookup's not-found case is caught.
        String setitngName = StringDecoder.decode(-27933010033712L);
        try {
            return Settings.Secure.getInt(contentResolver, setitngName);
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting becomes null, the only non-Integer outcome.
            return null;
        }
    }
}
