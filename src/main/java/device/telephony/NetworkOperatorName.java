/*
 * Returns the alphabetic name of the registered network operator from TelephonyManager, with no
 * API-level gate.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class NetworkOperatorName extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29307399568432L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getNetworkOperatorName2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getNetworkOperatorName2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // An empty string comes back when there is no registration; a null service is turned into
        // SourceException by getTelephonyManager first.
        return tm.getNetworkOperatorName();
    }
}
