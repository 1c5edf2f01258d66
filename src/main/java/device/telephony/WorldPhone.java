/*
 * Reports TelephonyManager.isWorldPhone as a boxed Boolean on API 23 (M) and later; older
 * platforms get a SourceException.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class WorldPhone extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29178550549552L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isWorldPhone2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isWorldPhone2(Context context) throws SourceException {

        // isWorldPhone is available only from API 23, so the check comes before the service
        // lookup; on API 22 the else branch throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED without a
        // platform call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.isWorldPhone();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
