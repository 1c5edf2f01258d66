/*
 * Returns TelephonyManager's phone type as a boxed integer, one of the PHONE_TYPE_ constants.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class PhoneType extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29371824077872L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getPhoneType2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Integer getPhoneType2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // For example PHONE_TYPE_GSM is 1 and PHONE_TYPE_CDMA is 2; GroupIdLevel1 compares against
        // the same GSM constant to gate its read.
        return tm.getPhoneType();
    }
}
