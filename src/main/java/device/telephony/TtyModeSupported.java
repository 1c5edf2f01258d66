/*
 * Reports whether the device supports TTY mode, through TelephonyManager, on API 23 (M) and later;
 * older platforms get a SourceException.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class TtyModeSupported extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29135600876592L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isTtyModeSupported2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isTtyModeSupported2(Context context) throws SourceException {

        // isTtyModeSupported first appeared in API 23, so the version is checked before fetching
        // the service; an API 22 device throws without any platform call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.isTtyModeSupported();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
