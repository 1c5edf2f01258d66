/*
 * Reads one integer from the secure settings table on API level 21 or later. getValue delegates to
 * readSecureInt, which checks the level first and then looks up the decoded setting name through
 * the content resolver.
 */
package settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Reads an int setting from the secure settings store on API level 21 and up.
 */
public class SecureIntSince21 implements ValueSource {

    @Override
    public Object getValue(Context context) throws SourceException {
        return readSecureInt(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(-27400434089008L);
    }

    public Integer readSecureInt(Context context) throws SourceException {
        // LOLLIPOP is level 21, so level 20 throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED and never
        // decodes the name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        ContentResolver contentResolver = context.getContentResolver();
        // The name is decoded outside the try, so only the getInt lookup is covered by the catch
        // below.
        String setitngName = StringDecoder.decode(-27421908925488L);
        try {
            return Settings.Secure.getInt(contentResolver, setitngName);
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting reads as null rather than as an error.
            return null;
        }
    }
}
