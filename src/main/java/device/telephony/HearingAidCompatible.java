/*
 * Reports hearing aid compatibility support from TelephonyManager, only on API 23 (M) and later
 * because isHearingAidCompatibilitySupported is absent on older platforms.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class HearingAidCompatible extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29071176367152L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isHearingAidCompatibilitySupported2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isHearingAidCompatibilitySupported2(Context context) throws SourceException {

        // The version check comes before the service lookup, so an API 22 device throws
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED without touching TelephonyManager; otherwise the
        // boxed Boolean is returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.isHearingAidCompatibilitySupported();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
