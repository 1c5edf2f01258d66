/*
 * Returns the MMS user-agent profile URL from TelephonyManager on API 19 (KitKat) and later, and
 * throws a SourceException on anything older.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class MmsUaProfUrl extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29221500222512L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getMmsUAProfUrl2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getMmsUAProfUrl2(Context context) throws SourceException {

        // getMmsUAProfUrl was added in API 19; the check runs first, so older devices fail with
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED before the service is fetched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.getMmsUAProfUrl();
        }
        else{
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
