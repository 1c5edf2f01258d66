/*
 * Reads one integer from the global settings table, but only on API levels 17 through 25. getValue
 * delegates to readGlobalInt, which rejects other levels with a SourceException before it touches
 * the content resolver.
 */
package settings.global;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int global setting on API levels 17 to 25.
 */
public class GlobalIntBetween17And26 implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readGlobalInt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27207160560688L);
    }

    public Integer readGlobalInt(Context context) throws SourceException {
        // JELLY_BEAN_MR1 is 17 and O is 26, so level 25 reads the setting while levels 16 and 26
        // both throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(-27228635397168L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

}
