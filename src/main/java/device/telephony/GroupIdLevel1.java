/*
 * Reads the SIM's group identifier level 1 only when the device runs API 18 or later and reports a
 * GSM phone type; every other case ends in a SourceException.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class GroupIdLevel1 extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29006751857712L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getGroupIdLevel1(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getGroupIdLevel1(Context context) throws SourceException {

        TelephonyManager tm = getTelephonyManager(context);

        // Both tests must pass: a CDMA phone on API 23, for instance, fails the phone-type test
        // and throws just as an API 17 device does.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            return tm.getGroupIdLevel1();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
