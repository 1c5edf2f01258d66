/*
 * Returns the MMS user agent string from TelephonyManager on API 19 (KitKat) and later, and throws
 * a SourceException on anything older.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class MmsUserAgent extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29242975058992L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getMmsUserAgent2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getMmsUserAgent2(Context context) throws SourceException {


        // getMmsUserAgent was added in API 19; checking first means an API 18 device throws
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED without fetching the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.getMmsUserAgent();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
