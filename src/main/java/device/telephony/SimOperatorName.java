/*
 * Returns the service provider name stored for the SIM, as TelephonyManager reports it, with no
 * version gate.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.source.SourceException;

import unnamed.StringDecoder;

public final class SimOperatorName extends TelephonyBase {

    @Override
    public final String getKey() {
        return StringDecoder.decode(-29436248587312L);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final Object getValue(Context context) throws SourceException {
        return getSimOperatorName2(context);
    }

    @SuppressLint("MissingPermission")
    protected final String getSimOperatorName2(Context context) throws SourceException {
        TelephonyManager tm = getTelephonyManager(context);
        // Like SimOperator, this is only filled in once the SIM is ready; until then an empty
        // string is passed through unchanged.
        return tm.getSimOperatorName();
    }
}
