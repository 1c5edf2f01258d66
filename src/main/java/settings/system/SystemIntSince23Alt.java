/*
 * Reads one integer from the system settings table on API level 23 or later. getValue delegates to
 * readSystemIntAlt, which rejects older levels with a SourceException before it reads.
 */
package settings.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int setting from the system settings store if
 * the API supports it.
 */
public class SystemIntSince23Alt implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSystemIntAlt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-28671744408624L);
    }

    public Integer readSystemIntAlt(Context context) throws SourceException {
        // M is level 23; level 22 throws, and level 23 or higher reaches Settings.System.getInt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(-28693219245104L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
