/*
 * Reads one integer from the secure settings table on API level 21 or later. getValue delegates to
 * readSecureIntSince21Alt, which rejects older levels with a SourceException before it reads.
 */
package settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int setting from the secure settings store on API level 21 and up.
 */
public class SecureIntSince21Alt implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSecureIntSince21Alt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-28117693627440L);
    }

    public Integer readSecureIntSince21Alt(Context context) throws SourceException {
        // LOLLIPOP is level 21; level 20 throws, and level 21 or higher reaches the lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(-28139168463920L));
        } catch (Settings.SettingNotFoundException e) {
            // An absent setting gives null, which is separate from the exception thrown for an
            // unsupported level.
            return null;
        }
    }
}
