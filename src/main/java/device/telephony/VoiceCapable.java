/*
 * Reports whether the device supports voice calls, through TelephonyManager, on API 22 (Lollipop
 * MR1) and later; older platforms get a SourceException.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class VoiceCapable extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29157075713072L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return isVoiceCapable2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Boolean isVoiceCapable2(Context context) throws SourceException {

        // The gate is LOLLIPOP_MR1, one level above the LOLLIPOP gate in SmsCapable, because
        // isVoiceCapable became public in API 22; an API 21 device therefore throws here yet
        // answers SmsCapable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            TelephonyManager tm = getTelephonyManager(context);
            return tm.isVoiceCapable();
        }
        else {
            throw new SourceException(
                    SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
