/*
 * Reads one integer from the system settings table on API level 23 or later. getValue delegates to
 * readSystemInt, which throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED on older releases before any
 * lookup.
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
public class SystemIntSince23 implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSystemInt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-28585845062704L);
    }

    public Integer readSystemInt(Context context) throws SourceException {
        // M is level 23, so level 22 throws here and level 23 reads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(-28607319899184L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
