/*
 * Reads one integer from the secure settings table on API level 19 or later. getValue delegates to
 * readSecureIntSince19, which throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED on older releases
 * before any lookup.
 */
package settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int setting from the secure settings store on API level 19 and up.
 */

public class SecureIntSince19 implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSecureIntSince19(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-28036089248816L);
    }

    public Integer readSecureIntSince19(Context context) throws SourceException {
        // KITKAT is level 19, so level 18 throws here and level 19 goes on to the read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(-28057564085296L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
