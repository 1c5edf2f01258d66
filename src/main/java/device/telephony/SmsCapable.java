/*
 * Reports whether the device can send and receive SMS, on API 21 (Lollipop) and later; older
 * platforms get UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SmsCapable extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29114126040112L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isSmsCapable2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isSmsCapable2(Context context) throws SourceException {

        // The version check runs before the service lookup because isSmsCapable does not exist
        // below API 21; on an API 19 device this branch is skipped and the exception thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.isSmsCapable();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
