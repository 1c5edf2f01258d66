/*
 * Returns how many logical modems the device reports, 1 for single-SIM and 2 for dual-SIM, on API
 * 23 and later; older platforms get a SourceException.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class PhoneCount extends TelephonyBase{

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29350349241392L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getPhoneCount2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Integer getPhoneCount2(Context context) throws SourceException {

        // getPhoneCount appeared in API 23, so an API 21 device, for instance, takes the else
        // branch and never fetches the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.getPhoneCount();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
