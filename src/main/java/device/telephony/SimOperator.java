/*
 * Returns the SIM provider's MCC plus MNC string from TelephonyManager, the SIM-side counterpart
 * of NetworkOperator.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SimOperator extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29414773750832L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getSimOperator2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getSimOperator2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // The string is empty unless the SIM state is ready; it is returned as is, without
        // splitting it into its two parts.
        return tm.getSimOperator();
    }

}
