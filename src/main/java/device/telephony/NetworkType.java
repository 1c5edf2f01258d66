/*
 * Returns the raw integer code that TelephonyManager gives for the current data network type,
 * boxed as an Integer.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class NetworkType extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29328874404912L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getNetworkType2(context);
    }

    @SuppressLint("MissingPermission")
    protected final Integer getNetworkType2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // The value is a NETWORK_TYPE_ constant such as NETWORK_TYPE_LTE, not a name, so consumers
        // must map it themselves; NETWORK_TYPE_UNKNOWN is 0.
        return tm.getNetworkType();
    }
}
