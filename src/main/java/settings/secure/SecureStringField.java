/*
 * Reads a secure string setting whose name is taken at run time from a public static field of
 * Settings.Secure, and only on API level 23 or lower. A level above M, a missing field and an
 * inaccessible field all end in a SourceException.
 */
package settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import java.lang.reflect.Field;

import unnamed.StringDecoder;

public final class SecureStringField implements ValueSource {

    /**
     * Decoded once, when the class is initialized.
     */
    private static final String storedValue = StringDecoder.decode(-28358211796016L);

    @Override
    public final String getKey() {
        return StringDecoder.decode(-28229362777136L);
    }

    @Override
    public final Object getValue(Context context) throws SourceException {
        // M is level 23, so level 23 proceeds and level 24 throws.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            // The setting name is looked up from a constant of Settings.Secure by reflection
            Field settingNameField = Settings.Secure.class.getField(StringDecoder.decode(-28250837613616L));
            // get(null) works because the field is static; the cast assumes it holds a String.
            String settingName = (java.lang.String) settingNameField.get(null);
            return Settings.Secure.getString(context.getContentResolver(), settingName);

        } catch (NoSuchFieldException | IllegalAccessException e) {

            // A reflection failure maps to the same error kind as the level check, so callers see
            // one unsupported case.
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }

}
